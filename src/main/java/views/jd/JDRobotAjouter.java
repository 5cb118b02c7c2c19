package views.jd;

import controllers.Configuration;

import java.awt.Window;

import metier.Robot;
import metier.Simulateur;
import metier.TypeRobot;

import views.ViewHelper;

/**
 * Classe qui va nous permettre d'ajouter un robot.
 */
public class JDRobotAjouter extends JDRobotAbstract {

	/**
	 * Constructeur.
	 * 
	 * @param w_parent
	 *            est le parent
	 * @param x
	 *            est la position en abcisse sur la carte du robot
	 * @param y
	 *            est la position en ordonnée sur la carte du robot
	 */
	public JDRobotAjouter(Window w_parent, Integer x, Integer y) {
		super(w_parent, "Ajouter un robot", x, y);
	}
	
	@Override
	protected void ok() {
		// Le réservoir d'eau
		double reservoir = - 1;
		try {
			// A field that does not parse leaves reservoir at -1, so the final check rejects it
			// without a separate flag.
			reservoir = Double.valueOf(jtf_reservoir.getText());
			if (reservoir <= 0) {
				ViewHelper.derror(this, "Erreur reservoir",
						"Le reservoir doit être un entier positif!");
			}
		}
		catch (NumberFormatException e) {
			ViewHelper.derror(this, "Erreur reservoir",
					"Le reservoir doit être un entier positif!");
		}
	
		// Le type du robot
		TypeRobot tR = null;
		// If no configured name matches the selection, tR stays null and the robot is not created.
		for (TypeRobot typeR : Configuration.getInstance().getListeTypeRobot()) {
			if (typeR.getNom().equals(comboBoxTypeRobots.getSelectedItem())) {
				tR = typeR;
			}
		}
		if (tR == null) {
			ViewHelper.derror(this, "Erreur type", "Vous devez choisir un type de robot!");
		}
		
		// Le nom du robot
		String nom = jtf_nom.getText();
		if (!nom.equals("")) {
			// Vérification des noms déjà utilisés
			for (Robot r : Simulateur.getInstance().getManager().getRobot()) {
				// Setting nom to null marks a duplicate; comparison is exact and case-sensitive.
				if (nom.equals(r.getNom())) {
					nom = null;
				}
			}
			if (nom == null) {
				ViewHelper.derror(this, "Erreur nom",
						"Le nom est déjà utilisé par un autre robot!");
			}
		}
		else {
			ViewHelper.derror(this, "Erreur nom",
					"Vous devez donner un nom à ce robot!");
			nom = null;
		}

		// Si les valeurs sont correctes
		if (tR != null && nom != null && reservoir > 0) {
			// On construit le nouveau robot
			Robot robot = new Robot(nom, reservoir, tR,
					Simulateur.getInstance().getManager(), Simulateur
							.getInstance().getCarte().getCaseXY(posX, posY));

			// On ajoute le robot à la liste
			Simulateur.getInstance().getRobots().add(robot);
			
			// On ajoute le robot au manager
			Simulateur.getInstance().getManager().addRobot(robot);

			// On clôture la boite de dialogue
			quit();
		}
	}
}
