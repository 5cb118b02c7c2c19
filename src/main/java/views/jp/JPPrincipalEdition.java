/*
 * Side panel for the editing tab, combining terrain type, brush shape and brush size choosers with
 * buttons to generate, load and save a grayscale map. It listens to map clicks. When the selected
 * tab index is 1, it paints the chosen terrain type over the cells the brush covers around the
 * clicked point, then hands the simulator's map to JoeExtinctor's majCarte. Bounds are checked
 * against SimulationController's map, while the cells themselves are changed on Simulateur's map.
 */
package views.jp;

import controllers.JoeExtinctor;
import controllers.SimulationController;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import metier.Simulateur;

import utilitaires.CarteNuancesDeGris;
import utilitaires.Point2D;

import views.ViewHelper;
import views.interfaces.IClickableCarte;
import views.interfaces.IClickableCarteListener;
import views.jd.JDCarteNuancesGrisCharger;
import views.jd.JDGenererCarte;
import views.jf.JFPrincipal;

public class JPPrincipalEdition extends JPanel implements ActionListener,
		IClickableCarteListener {
	private JFPrincipal fen;
	private JPPrincipalEditionTypeTerrain jpPETT;
	private JPPrincipalEditionTypePinceau jpPETyP;
	private JPPrincipalEditionTaillePinceau jpPETaP;

	private JButton chargerNuancesDeGris;
	private JButton sauvegarderNuancesDeGris;
	private JButton nouvelleCarte;

	public JPPrincipalEdition(final JFPrincipal fenetre, IClickableCarte carte) {
		fen = fenetre;
		JPanel jpBoutonNuances = new JPanel();

		jpBoutonNuances.setLayout(new BorderLayout());

		nouvelleCarte = new JButton("Générer une nouvelle carte");
		nouvelleCarte.setActionCommand("Generer");
		nouvelleCarte.addActionListener(this);
		jpBoutonNuances.add(nouvelleCarte, BorderLayout.NORTH);

		chargerNuancesDeGris = new JButton("Charger nuances de gris");
		chargerNuancesDeGris.setActionCommand("Charger");
		chargerNuancesDeGris.addActionListener(this);
		jpBoutonNuances.add(chargerNuancesDeGris, BorderLayout.CENTER);

		sauvegarderNuancesDeGris = new JButton("Sauvegarder nuances de gris");
		sauvegarderNuancesDeGris.setActionCommand("Sauvegarder");
		sauvegarderNuancesDeGris.addActionListener(this);
		jpBoutonNuances.add(sauvegarderNuancesDeGris, BorderLayout.SOUTH);

		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(5, 5, 5, 5));

		jpPETT = new JPPrincipalEditionTypeTerrain(fen);
		jpPETyP = new JPPrincipalEditionTypePinceau();
		jpPETaP = new JPPrincipalEditionTaillePinceau();

		add(ViewHelper.verticalPanel(jpPETT, jpPETyP, jpPETaP, jpBoutonNuances),
				BorderLayout.NORTH);

		// Registers for clicks on the shown map so that click can paint with the brush.
		carte.addListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// These strings match the action commands set on the three buttons in the constructor.
		if (ae.getActionCommand().equals("Charger")) {
			new JDCarteNuancesGrisCharger(fen);
		} else if (ae.getActionCommand().equals("Sauvegarder")) {
			String nom = ViewHelper.sauvegarder(fen,
					"Sauvergarde carte nuances de gris", "png",
					"Fichier d'image(.png)");
			// A null name means nothing is saved and no message is shown.
			if (nom != null) {
				String type = "png";
				// A typed ".png" is dropped, as "png" is added back as type, so "a.b.png" becomes
				// "a.b"; the folders keep their dots.
				if (!new CarteNuancesDeGris().sauvegarderNuancesDeGris(
						SimulationController.getInstance().getCarte(), nom
								.replaceFirst("\\.png$", ""), type)) {
					ViewHelper.derror(fen, "Erreur sauvegarde",
							"La carte n'a pas pu être enregistrée!");
				}
			}
		} else if (ae.getActionCommand().equals("Generer")) {
			new JDGenererCarte(fen);
		}
	}

	@Override
	public void click(IClickableCarte carte, Point2D point) {
		// Clicks are ignored unless tab index 1 is selected.
		if (fen.getOngletSelectionne() == 1) {

			// Cases 0, 1 and 2 follow the radio button order in JPPrincipalEditionTypePinceau; -1
			// (no selection) matches no case, so nothing is painted, but majCarte still runs.
			switch (jpPETyP.getTypePinceau()) { // Croix
			case 0:
				// Both loops span point - size + 1 to point + size - 1, a square of side 2*size-1;
				// only cells on the clicked row or column are kept. Example: size 3 at (5,5)
				// paints x 3..7 on row 5 and y 3..7 on column 5, 9 cells.
				for (int i = (point.getX() - jpPETaP.getTaillePinceau() + 1); i < (point
						.getX() + jpPETaP.getTaillePinceau()); i++) {
					for (int j = (point.getY() - jpPETaP.getTaillePinceau() + 1); j < (point
							.getY() + jpPETaP.getTaillePinceau()); j++) {

						if ((i == point.getX() || j == point.getY())
								&& (i >= 0
										&& j < SimulationController
												.getInstance().getCarte()
												.getHauteur()
										&& i < SimulationController
												.getInstance().getCarte()
												.getLargeur() && j >= 0)) {

							Point2D pointAChanger = new Point2D(i, j);
							Simulateur
									.getInstance()
									.getCarte()
									.getCasePoint(pointAChanger)
									.setTypeCase(jpPETT.getTypeTerrain());

						}

					}
				}
				break;
			case 1:// Carre
				for (int i = (point.getX() - jpPETaP.getTaillePinceau() + 1); i < (point
						.getX() + jpPETaP.getTaillePinceau()); i++) {
					for (int j = (point.getY() - jpPETaP.getTaillePinceau() + 1); j < (point
							.getY() + jpPETaP.getTaillePinceau()); j++) {

						// Every cell of the 2*size-1 square inside the map is painted; size 1
						// paints just the clicked cell.
						if (i >= 0
								&& j < SimulationController.getInstance()
										.getCarte().getHauteur()
								&& i < SimulationController.getInstance()
										.getCarte().getLargeur() && j >= 0) {

							Point2D pointAChanger = new Point2D(i, j);
							Simulateur
									.getInstance()
									.getCarte()
									.getCasePoint(pointAChanger)
									.setTypeCase(jpPETT.getTypeTerrain());

						}

					}
				}
				break;
			case 2:// Cercle

				// Diamond brush: nbADessiner is the half-height plus one of the current column. It
				// grows by one per column up to size, then shrinks. With size 3 at (5,5), columns
				// 3..7 paint 1, 3, 5, 3 and 1 cells, 13 in all.
				int nbADessiner = 1;
				boolean moins = false;

				for (int i = (point.getX() - jpPETaP.getTaillePinceau() + 1); i < (point
						.getX() + jpPETaP.getTaillePinceau()); i++) {
					// Columns left of the map still count toward the diamond's shape; only their
					// cells are skipped, below.
					if (i < SimulationController.getInstance()
									.getCarte().getLargeur()) {

						if (!moins) {

							for (int j = (point.getY() - nbADessiner + 1); j < (point
									.getY() + nbADessiner); j++) {
								if (i >= 0 && j >= 0
										&& j < SimulationController
												.getInstance().getCarte()
												.getHauteur()) {

									Point2D pointAChanger = new Point2D(i, j);
									Simulateur
											.getInstance()
											.getCarte()
											.getCasePoint(pointAChanger)
											.setTypeCase(
													jpPETT.getTypeTerrain());

								}
							}

							// When the next column would reach the full height, the following
							// columns switch to the shrinking branch.
							if (nbADessiner + 1 == jpPETaP.getTaillePinceau()) {
								moins = true;
							}

							nbADessiner++;

						} else {
							for (int j = (point.getY() - nbADessiner + 1); j < (point
									.getY() + nbADessiner); j++) {
								if (i >= 0 && j >= 0
										&& j < SimulationController
												.getInstance().getCarte()
												.getHauteur()) {

									Point2D pointAChanger = new Point2D(i, j);
									Simulateur
											.getInstance()
											.getCarte()
											.getCasePoint(pointAChanger)
											.setTypeCase(
													jpPETT.getTypeTerrain());

								}
							}
							nbADessiner--;

						}

					}
				}

				break;
			}

			// Runs once per click, after every cell of the brush has been changed.
			JoeExtinctor.getInstance().majCarte(
					Simulateur.getInstance().getCarte());

		}

	}
}
