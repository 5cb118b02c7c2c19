/*
 * Combo box of terrain type names taken from Configuration, plus a button that opens
 * JDGestionTypesCase and refills the list afterward. getTypeTerrain returns the selected index,
 * which the editing panel passes to setTypeCase. The combo order must therefore match the
 * configuration list order.
 */
package views.jp;

import controllers.Configuration;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import metier.TypeCase;

import views.ViewHelper;
import views.jd.JDGestionTypesCase;
import views.jf.JFPrincipal;

public class JPPrincipalEditionTypeTerrain extends JPanel {
	private JFPrincipal fen;
	private JComboBox typesTerrain;
	private JButton boutonTypesTerrain;

	public JPPrincipalEditionTypeTerrain(JFPrincipal fenetre) {
		fen = fenetre;
		typesTerrain = new JComboBox();
		typesTerrain.setPreferredSize(new Dimension(100, 20));
		for (TypeCase typeTerrain : Configuration.getInstance()
				.getListeTypeCase()) {
			typesTerrain.addItem(typeTerrain.getNom());
		}

		boutonTypesTerrain = new JButton("Gérer les types de terrain");
		boutonTypesTerrain.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				new JDGestionTypesCase(fen).setVisible(true);
				// The list is rebuilt once setVisible returns. Rebuilding through removeAllItems
				// and addItem drops the current choice, and the first item added becomes selected.
				typesTerrain.removeAllItems();
				for (TypeCase typeTerrain : Configuration.getInstance()
						.getListeTypeCase()) {
					typesTerrain.addItem(typeTerrain.getNom());
				}

			}
		});

		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(5, 5, 5, 5));
		add((ViewHelper.verticalComponentsPanel(typesTerrain,
				boutonTypesTerrain)), BorderLayout.NORTH);
		this.setBorder(new TitledBorder("Type de terrain"));
	}

	public int getTypeTerrain() {
		// Returns -1 when the list is empty or nothing is selected.
		return typesTerrain.getSelectedIndex();
	}
}
