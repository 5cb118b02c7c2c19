/*
 * Panel for modifiers, built like the fire panel: a combo box labelled " Force : " and Placer and
 * Supprimer buttons, all under a titled border.
 */
package views.jp;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import views.ViewHelper;
import views.interfaces.IClickableCarte;

public class JPPrincipalPlacementModificateur extends JPanel {
	/**
	 * Created at declaration, so it already exists when the constructor calls majComboBoxType.
	 */
	private JComboBox comboBoxType = new JComboBox();
	private JButton boutonPlacerModificateur;
	private JButton boutonSupprimerModificateur;

	public JPPrincipalPlacementModificateur(IClickableCarte carte) {
		// Runs before the combo box is put in the input row, so any items it adds are there when
		// the panel is built.
		majComboBoxType();
		JPanel panelForce = ViewHelper.inputs(new JLabel[] { new JLabel(
				" Force : ") }, new JComponent[] { comboBoxType });
		boutonPlacerModificateur = new JButton("Placer");
		boutonPlacerModificateur.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			}
		});
		boutonSupprimerModificateur = new JButton("Supprimer");
		boutonSupprimerModificateur.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			}
		});

		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(5, 5, 5, 5));
		add(ViewHelper.verticalComponentsPanel(panelForce, boutonPlacerModificateur,
				boutonSupprimerModificateur), BorderLayout.NORTH);
		// Replaces the EmptyBorder set above, so only the titled border is kept.
		this.setBorder(new TitledBorder("Modificateurs"));

	}

	private void majComboBoxType() {
	}
}
