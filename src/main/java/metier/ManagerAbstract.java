package metier;

import java.util.ArrayList;
import java.util.List;

import metier.interfaces.ISimulable;

import transverse.infos.IManagerAbstract;

/**
 * Informe les robots sur les cases;
 * Manager d'une carte
 */
public abstract class ManagerAbstract implements ISimulable, IManagerAbstract {

	/** Id du manager */
	private int idManager;

	/** Nom du manager */
	private String nom;

	/** Liste des robots contr&ocirc;l&eacute;s par le manager */
	private List<Robot> robots;

	/** Liste des cases incendi&eacute;es */
	protected List<Case> casesIncendiees = new ArrayList<Case>();

	/** Carte de la simulation */
	private Carte carte;

	/** Compteur d'instance => unique id */
	private static int compteur = 0;

	/**
	 * Constructeur
	 */
	public ManagerAbstract() {
		// Ids come from a static counter shared by all managers, starting at 0.
		this.robots = new ArrayList<Robot>();
		this.idManager = compteur++;
	}

	/**
	 * GETTERS & SETTERS
	 */

	@Override
	public int getIdManager() {
		return idManager;
	}

	@Override
	public String getNom() {
		return nom;
	}

	@Override
	public List<Robot> getRobot() {
		// Returns the internal list, so changes made by callers affect the manager.
		return robots;
	}

	@Override
	public Carte getCarte() {
		return carte;
	}

	@Override
	public List<Case> getCasesIncendiees() {
		// Maintained by informerIncendie. A case is dropped once its fire is out, otherwise it
		// moves to the end. The list never holds the same coordinates twice, and the most recently
		// updated case is last.
		return casesIncendiees;
	}

	/**
	 * Informer le manager que l'incendie d'une case a changé
	 */
	public void informerIncendie(Case _case) {
		//Possibilité que le nombre de cases incendiées soit mis à jour
		//et qu'un incendie se soit arrêté ou déclaré
		//Fin d'un incendie (devra-t-il est géré autrement?)
		if (!_case.estIncendiee()) {
			//Suppression de la case de la liste des cases incendiées
			this.casesIncendiees.remove(_case);
		} else if (this.casesIncendiees.contains(_case)) {
			//Remove pour bonne update avant le add (équivaut à un set)
			this.casesIncendiees.remove(_case);
			//Mise à jour de l'incendie
			this.casesIncendiees.add(_case);
		} else {
			//Traitement de l'ajout
			this.casesIncendiees.add(_case);

		}
	}

	/**
	 * Quand robot demande ravitaillement
	 */
	public void informerRobotLibre(Robot robot, int tempsRestant) {}
	/**
	 * Quand robot a reussi à éteindre
	 */
	public void informerRobotReussite(Robot robot) {}
	/**
	 * Quand robot a raté à éteindre
	 */
	public void informerRobotEchec(Robot robot) {}

	public void setIdManager(int idManager) {
		this.idManager = idManager;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public void setRobot(List<Robot> robots) {
		this.robots = robots;
	}

	/**
	 * Does not touch the cases' manager field. Carte.addManager does that.
	 */
	public void setCarte(Carte carte) {
		this.carte = carte;
	}

	/**
	 * Ajouter un robot au manager
	 */
	public void addRobot(Robot robot) {
		// No duplicate check: a robot can be added twice, and removeRobot removes one occurrence
		// at a time.
		this.robots.add(robot);
	}

	/**
	 * Suppression d'un robot
	 */
	public void removeRobot(Robot robot) {
		this.robots.remove(robot);
	}

}
