/*
 * One cell of a Carte grid, identified by its Point2D coordinates, holding its terrain type id,
 * crossing difficulty, robots and optional Incendie. Each mutator that changes robots, fire or
 * type reports back to its carte through an eventCase method, so map listeners learn of the
 * change. setIncendie also informs the manager, so setManager must run first. Equality compares
 * coordinates only, and neighbours are found by asking the carte for offset points.
 */
package metier;

import java.util.ArrayList;
import java.util.List;

import transverse.infos.ICase;

import utilitaires.Point2D;

/**
 * Case particulière d'une carte
 */
public class Case implements ICase {

	/** Carte de la case */
	private Carte carte;

	/** Difficulté de traverser la case */
	private int difficulte;

	/** Incendie de la case si elle est en feu */
	private Incendie incendie;

	/** Manager des robots */
	private ManagerAbstract manager;

	/** Liste des robots sur une case donnée */
	private List<Robot> robot;

	/** ID du type de case */
	private int idTypeCase;
	
	/** Coordonnées (x,y) de la case */
	private Point2D coordonnees;

	/** Constructeur
	 * @param coordonnees
	 * @param difficulte
	 * @param idTypeCase
	 * @param carte
	 */
	public Case(Point2D coordonnees, int difficulte, int idTypeCase, Carte carte) {
		this.coordonnees = coordonnees;
		this.difficulte = difficulte;
		this.idTypeCase = idTypeCase;
		this.robot = new ArrayList<Robot>();
		this.carte = carte;
		// No fire at creation, and the manager stays null until setManager; setIncendie would
		// throw before then.
		this.incendie = null;
	}
	
	/**
	 * Ajouter un robot sur une case
	 */
	public boolean addRobot(Robot robot) {
		// A robot already present is left alone and no event fires; only a real addition notifies
		// the map and returns true.
		if (!this.getRobot().contains(robot)) {
			this.getRobot().add(robot);
			this.carte.eventCaseRobots(this);
			return true;
		}
		return false;
	}

	/**
	 * GETTERS & SETTERS
	 */

	@Override
	public Carte getCarte() {
		return carte;
	}

	@Override
	public int getDifficulte() {
		return difficulte;
	}

	@Override
	public Incendie getIncendie() {
		return incendie;
	}

	@Override
	public ManagerAbstract getManager() {
		return manager;
	}

	@Override
	public List<Robot> getRobot() {
		return robot;
	}

	@Override
	public int getIdTypeCase() {
		return idTypeCase;
	}

	/**
	 * Retourner la liste des voisins (diagonales ou non)
	 */
	@Override
	public List<Case> getVoisins() {
		// diagonale is fixed to false, so at most the four orthogonal cells come back; points
		// missing from the map return null and are skipped. At (0,0) the result is [(0,1),(1,0)].
		boolean diagonale = false;
		List<Case> voisins = new ArrayList<Case>();
		//Voisins de la colonne de gauche
		if (diagonale) {
			if (this.carte.getCaseXY(this.coordonnees.getX()-1,this.coordonnees.getY()-1) != null)
				voisins.add(this.carte.getCaseXY(this.coordonnees.getX()-1,this.coordonnees.getY()-1));
		}
		if (this.carte.getCaseXY(this.coordonnees.getX()-1,this.coordonnees.getY()) != null)
			voisins.add(this.carte.getCaseXY(this.coordonnees.getX()-1,this.coordonnees.getY()));
		if (diagonale) {
			if (this.carte.getCaseXY(this.coordonnees.getX()-1,this.coordonnees.getY()+1) != null)
				voisins.add(this.carte.getCaseXY(this.coordonnees.getX()-1,this.coordonnees.getY()+1));
		}
		//Voisins de la même colonne
		if (this.carte.getCaseXY(this.coordonnees.getX(),this.coordonnees.getY()-1) != null)
			voisins.add(this.carte.getCaseXY(this.coordonnees.getX(),this.coordonnees.getY()-1));
		if (this.carte.getCaseXY(this.coordonnees.getX(),this.coordonnees.getY()+1) != null)
			voisins.add(this.carte.getCaseXY(this.coordonnees.getX(),this.coordonnees.getY()+1));
		//Voisins de la colonne de droite
		if (diagonale) {
			if (this.carte.getCaseXY(this.coordonnees.getX()+1,this.coordonnees.getY()-1) != null)
				voisins.add(this.carte.getCaseXY(this.coordonnees.getX()+1,this.coordonnees.getY()-1));
		}
		if (this.carte.getCaseXY(this.coordonnees.getX()+1,this.coordonnees.getY()) != null)
			voisins.add(this.carte.getCaseXY(this.coordonnees.getX()+1,this.coordonnees.getY()));
		if (diagonale) {
			if (this.carte.getCaseXY(this.coordonnees.getX()+1,this.coordonnees.getY()+1) != null)
				voisins.add(this.carte.getCaseXY(this.coordonnees.getX()+1,this.coordonnees.getY()+1));
		}
		return voisins;
	}

	@Override
	public Point2D getCoordonnees() {
		return this.coordonnees;
	}

	/**
	 * Listeners are notified even if the robot was not on this case.
	 */
	public void removeRobot(Robot robot) {
		this.robot.remove(robot);
		this.carte.eventCaseRobots(this);
	}

	public void setCarte(Carte carte) {
		this.carte = carte;
	}

	public void setDifficulte(int difficulte) {
		this.difficulte = difficulte;
	}

	/**
	 * The field is set before informerIncendie because the manager reads estIncendiee to choose
	 * between adding and dropping this case; passing null removes it from casesIncendiees.
	 */
	public void setIncendie(Incendie incendie) {
		this.incendie = incendie;
		this.getManager().informerIncendie(this);
		this.carte.eventCaseIncendie(this);
	}

	public void setManager(ManagerAbstract manager) {
		this.manager = manager;
	}


	public void setRobot(List<Robot> robot) {
		this.robot = robot;
		this.carte.eventCaseRobots(this);
	}

	/**
	 * The id indexes Configuration's type-case list in Carte.getTexture, so it must be a valid
	 * index there.
	 */
	public void setTypeCase(int idTypeCase) {
		this.idTypeCase = idTypeCase;
		this.carte.eventCaseTexture(this);
	}
	
	/**
	 * Carte's map keeps this case under its old point; only equality follows the new value.
	 */
	public void setCoordonnees(Point2D coordonnees) {
		this.coordonnees = coordonnees;
	}

	/**
	 * Comparables between Cases
	 */

	@Override
	public boolean equals(Object o) {
		// Case arguments use the coordinate comparison below; anything else falls back to Object
		// identity.
		if (o instanceof Case) {
			return this.equals((Case)o);
		} else {
			return super.equals(o);
		}
	}

	public boolean equals(Case _case) {
		if (_case == null) {
			return false;
		} else {
			// Matching on coordinates lets ManagerAbstract's contains and remove find a case even
			// through a different instance.
			return this.getCoordonnees().equals(_case.getCoordonnees());
		}
	}

	@Override
	public boolean estIncendiee() {
		// A fire with vivacite at or below zero counts as out, so watering can clear the case
		// while its Incendie object remains.
		if (this.getIncendie() != null && this.getIncendie().getVivacite() > 0)
			return true;
		return false;
	}

	/**
	 * Only map listeners are told; Incendie.setVivacite calls this after it has already informed
	 * the manager.
	 */
	public void eventIncendie() {
		this.carte.eventCaseIncendie(this);
	}
	
	/**
	 * Affichage
	 */
	@Override
	public String toString() {
		return new StringBuilder("(").append(this.getCoordonnees().getX()).append(",")
				.append(this.getCoordonnees().getY()).append(")").toString();
	}

}
