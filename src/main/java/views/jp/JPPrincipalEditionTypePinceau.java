/*
 * Three grouped radio buttons to choose the brush shape. getTypePinceau returns the index of the
 * selected one, which JPPrincipalEdition treats as cross, square or circle.
 */
package views.jp;

import java.awt.BorderLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import views.ViewHelper;

public class JPPrincipalEditionTypePinceau extends JPanel {
	private JRadioButton[] typesPinceau = new JRadioButton[3];

	public JPPrincipalEditionTypePinceau() {

		typesPinceau[0] = new JRadioButton("Croix");
		// Cross is selected from the start, so a brush shape is set before the user picks one.
		typesPinceau[0].setSelected(true);
		typesPinceau[1] = new JRadioButton("Carré");
		typesPinceau[2] = new JRadioButton("Cercle");

		// The group allows at most one selected button, so the loop below finds at most one match.
		ButtonGroup groupTypesPinceau = new ButtonGroup();
		for (JRadioButton radioButton : typesPinceau) {
			groupTypesPinceau.add(radioButton);
		}

		this.setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(5, 5, 5, 5));
		this.add(ViewHelper.verticalComponentsPanel(typesPinceau),
				BorderLayout.NORTH);
		this.setBorder(new TitledBorder("Type de pinceau"));
	}

	public int getTypePinceau() {

		for (int indice = 0; indice < typesPinceau.length; indice++) {
			if (typesPinceau[indice].isSelected()) {
				return indice;
			}
		}

		// Returned when no button is selected.
		return -1;
	}
}
