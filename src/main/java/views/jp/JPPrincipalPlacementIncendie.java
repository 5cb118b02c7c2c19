/*
 * Panel that places or removes a fire on the last map cell clicked. As a click listener, it only
 * records that point. The spinner sets the fire's strength, from 1 to 100 and starting at 100.
 * Placer builds an Incendie on the recorded cell, and Supprimer clears the cell's fire and informs
 * the simulator's manager. Both reload the window.
 */
package views.jp;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import metier.Case;
import metier.Incendie;
import metier.Simulateur;

import utilitaires.Point2D;

import views.ViewHelper;
import views.interfaces.IClickableCarte;
import views.interfaces.IClickableCarteListener;
import views.jf.JFPrincipal;

public class JPPrincipalPlacementIncendie extends JPanel implements
		IClickableCarteListener {
	private JSpinner textFieldForce;
	private JButton boutonPlacerIncendie;
	private JButton boutonSupprimerIncendie;
	/**
	 * Stays null until the first map click; until then both buttons only show an error.
	 */
	private Point2D dernierClic = null;

	public JPPrincipalPlacementIncendie(final JFPrincipal fenetre,
			IClickableCarte carte) {
		textFieldForce = new JSpinner(new SpinnerNumberModel(100, 1, 100, 1));
		JPanel panelForce = ViewHelper.inputs(new JLabel[] { new JLabel(
				" Force : ") }, new JComponent[] { textFieldForce });
		boutonPlacerIncendie = new JButton("Placer");
		boutonPlacerIncendie.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (dernierClic != null) {
					// Converts the spinner's Integer to a double through its text, so 100 becomes
					// 100.0.
					double vivacite = Double.valueOf(String
							.valueOf(textFieldForce.getValue()));
					new Incendie(
							vivacite,
							Simulateur.getInstance()
									.getCarte()
									.getCaseXY(dernierClic.getX(),
											dernierClic.getY()));
					// Reloads the window so the map shows the change.
					fenetre.reload();
				} else {
					ViewHelper.derror(fenetre, "Vous n'avez pas encore séléctionnée de case.");
				}
			}
		});
		boutonSupprimerIncendie = new JButton("Supprimer");
		boutonSupprimerIncendie.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (dernierClic != null) {
					Case caseCliquee = Simulateur.getInstance().getCarte()
							.getCaseXY(dernierClic.getX(),
									dernierClic.getY());
					if (caseCliquee.getIncendie() != null) {
						// The fire is cleared first, so the manager sees the cell without its fire
						// when it is informed.
						caseCliquee.setIncendie(null);
						Simulateur.getInstance().getManager()
								.informerIncendie(caseCliquee);
						fenetre.reload();
					} else {
						// An absent fire is shown as information, not as an error.
						ViewHelper.dinformation(fenetre,
								"Il n'y a pas d'incendie sur cette case!");
					}
				} else {
					ViewHelper.derror(fenetre, "Vous n'avez pas encore séléctionnée de case.");
				}
			}
		});

		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(5, 5, 5, 5));
		add(ViewHelper.verticalComponentsPanel(panelForce, boutonPlacerIncendie,
				boutonSupprimerIncendie), BorderLayout.NORTH);
		this.setBorder(new TitledBorder("Incendies"));

		carte.addListener(this);
	}

	@Override
	public void click(IClickableCarte carte, Point2D point) {
		// Only records the point; nothing changes until one of the buttons is pressed.
		dernierClic = point;
	}
}
