/*
 * Titled panel with a spinner for brush size, from 1 to 5 in steps of 1 and starting at 1. The
 * editing panel reads it to size its brushes.
 */
package views.jp;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import views.ViewHelper;

public class JPPrincipalEditionTaillePinceau extends JPanel {
	private JSpinner taillePinceau = new JSpinner(new SpinnerNumberModel(1, 1,
			5, 1));

	public JPPrincipalEditionTaillePinceau() {
		taillePinceau.setPreferredSize(new Dimension(80, 20));
		JLabel[] labels = { new JLabel("Taille : ") };
		labels[0].setPreferredSize(new Dimension(80, 20));
		JSpinner[] composants = { taillePinceau };
		this.setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(5, 5, 5, 5));
		add(ViewHelper.inputs(labels, composants), BorderLayout.NORTH);
		// setBorder replaces the EmptyBorder set above, so only the titled border is kept.
		this.setBorder(new TitledBorder("Taille du pinceau"));
	}

	public int getTaillePinceau() {
		// The model was built from int values, so getValue yields an Integer.
		return (Integer) taillePinceau.getValue();
	}
}
