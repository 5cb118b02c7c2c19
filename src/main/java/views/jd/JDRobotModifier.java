package views.jd;

import controllers.Configuration;

import java.awt.Window;

import metier.Robot;
import metier.Simulateur;
import metier.TypeRobot;

import views.ViewHelper;

/**
 * Classe qui va nous permettre de modifier un robot.
 */
public class JDRobotModifier extends JDRobotAbstract {
	
	/** L'identifiant du robot */
	private Integer idRobot;

	/** Le robot modifié */
	private Robot robot;

	/**
	 * Constructeur.
	 * 
	 * @param w_parent
	 *            est le parent
	 * @param x
	 *            est la position en abcisse sur la carte du robot
	 * @param y
	 *            est la position en ordonnée sur la carte du robot
	 * @param idRobot
	 *            est l'identifiant du robot
	 */
	public JDRobotModifier(Window w_parent, Integer x, Integer y,
			Integer idRobot) {
		super(w_parent, "Modifier un robot", x, y);
		
		this.idRobot = idRobot;
		// The robot is looked up by its id in the list of robots.
		for (Robot r : Simulateur.getInstance().getRobots()) {
			if (r.getIdRobot() == idRobot) {
				robot = r;
			}
		}
		
		// On initialise les champs
		jtf_nom.setText(robot.getNom());
		jtf_reservoir.setText(String.valueOf(robot.getContenuReservoir()));
		// Selecting by name only works if that name is one of the items loaded from the
		// configuration; otherwise the previous selection is kept.
		comboBoxTypeRobots.setSelectedItem(robot.getTyperobot().getNom());
	}

	@Override
	protected void ok() {
		// Le réservoir d'eau
		double reservoir = - 1;
		try {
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
				// The robot being edited is excluded by id so keeping its own name is allowed; the
				// ids are Integer and compared with "!=" against an int getter, which unboxes.
				if (nom.equals(r.getNom()) && r.getIdRobot() != idRobot) {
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
			// On modifie le robot
			robot.setNom(nom);
			// The three setters run only after every check passed, so a rejected input leaves the
			// robot unchanged.
			robot.setContenuReservoir(reservoir);
			robot.setTyperobot(tR);

			// On clôture la boite de dialogue
			quit();
		}
	}
}
