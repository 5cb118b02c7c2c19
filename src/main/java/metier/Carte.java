package metier;

import controllers.Configuration;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import transverse.infos.ICarte;
import transverse.infos.IIncendie;
import transverse.infos.IRobot;

import utilitaires.Point2D;
import utilitaires.Point2DComparator;
import utilitaires.PointGPS;

/**
 * Carte de la simulation
 */
public class Carte extends ChangeableCarteAbstract implements ICarte {

	/** Map des cases */
	private Map<Point2D, Case> _case;

	/** Largeur d'une case */
	private int dimensionCases;

	/** ID de la carte */
	private int idCarte;

	/** PointGPS inférieur gauche de la carte */
	private PointGPS pointGPS1;

	/** PointGPS supérieur droit de la carte */
	private PointGPS pointGPS2;

	/** Hauteur de la carte */
	private int hauteur;

	/** Largeur de la carte */
	private int largeur;

	/** Compteur d'instances => unique id */
	private static int compteur = 0;


	/**
	 * Constructeur
	 * @param largeur
	 * @param hauteur
	 * @param dimensionCase
	 */
	public Carte(int largeur, int hauteur, int dimensionCase) {
		// Keys are ordered and matched through Point2DComparator. This constructor creates no
		// cases and leaves idCarte at 0, and only the four-argument constructor draws a new id.
		this._case = new TreeMap<Point2D, Case>(new Point2DComparator());
		//Construction dimensions
		this.hauteur = hauteur;
		this.largeur = largeur;
		this.dimensionCases = dimensionCase;
	}
	
	/**
	 * Constructeur
	 * @param largeur
	 * @param hauteur
	 * @param manager
	 * @param dimensionCase
	 */
	public Carte(int largeur, int hauteur, ManagerAbstract manager, int dimensionCase) {
		// Fills every x in 0..largeur-1 and y in 0..hauteur-1 with a default case of difficulty 1
		// and type 0. For example, 3 x 2 gives 6 cases.
		this(largeur, hauteur, dimensionCase);
		//Construction de la map de cases
		for (int lar = 0; lar < largeur; ++lar) {
			for (int haut = 0; haut < hauteur; ++haut) {
				Point2D coordonnees = new Point2D(lar, haut);
				//Creation d'une case avec les attributs de base -> a modifier
				Case ca = new Case(coordonnees, 1, 0, this);
				ca.setManager(manager);
				ajouterCase(ca);
			}
		}
		//Génération de l'ID unique
		this.idCarte = compteur++;
	}

	/**
	 * GETTERS & SETTERS
	 **/

	@Override
	public Map<Point2D, Case> get_case() {
		return _case;
	}

	public void ajouterCase(Case cas) {
		// Replaces any case already stored at the same coordinates.
		this.get_case().put(cas.getCoordonnees(), cas);
	}

	@Override
	public Case getCaseXY (int x, int y) {
		// Returns null when no case exists at x,y, including positions outside the map.
		Point2D coordonnees = new Point2D(x, y);
		return this._case.get(coordonnees);
	}


	public Case getCasePoint(Point2D point) {
		return this._case.get(point);
	}

	@Override
	public int getDimensionCases() {
		return dimensionCases;
	}

	@Override
	public int getIdCarte() {
		return idCarte;
	}

	@Override
	public PointGPS getPointGPS1() {
		return pointGPS1;
	}

	@Override
	public PointGPS getPointGPS2() {
		return pointGPS2;
	}

	public void set_case(TreeMap<Point2D, Case> _case) {
		this._case = _case;
	}

	public void setDimensionCases(int dimensionCases) {
		this.dimensionCases = dimensionCases;
	}

	public void setIdCarte(int idCarte) {
		this.idCarte = idCarte;
	}

	public void setPointGPS1(PointGPS pointGPS1) {
		this.pointGPS1 = pointGPS1;
	}

	public void setPointGPS2(PointGPS pointGPS2) {
		this.pointGPS2 = pointGPS2;
	}

	/**
	 * Changing dimensions neither adds nor drops cases. addManager fills the gaps later.
	 */
	public void setHauteur(int hauteur) {
		this.hauteur = hauteur;
	}

	public void setLargeur(int largeur) {
		this.largeur = largeur;
	}


	@Override
	public List<Incendie> getIncendies() {
		List<Incendie> incendies = new ArrayList<Incendie>();
		// Lists every case holding an Incendie, including fires whose vivacity has dropped to 0 or
		// below.
		for (Point2D coordonnees : this.get_case().keySet()) {
			Case _case = this.get_case().get(coordonnees);
			if (_case.getIncendie() != null) {
				incendies.add(_case.getIncendie());
			}
		}
		return incendies;
	}

	@Override
	public int getHauteur() {
		return hauteur;
	}

	@Override
	public int getLargeur() {
		return largeur;
	}

	@Override
	public String getTexture(Point2D point) {
		// The case type id indexes Configuration's type list, so it must lie in 0..size-1. A point
		// with no case throws NullPointerException.
		return Configuration.getInstance().getListeTypeCase()
				.get(this._case.get(point).getIdTypeCase()).getTexture();
	}

	@Override
	public Color getNuanceGris(Point2D point) {
		return Configuration.getInstance().getListeTypeCase()
				.get(this._case.get(point).getIdTypeCase()).getNuanceGris();
	}

	@Override
	public List<IRobot> getRobots(Point2D point) {
		List<IRobot> infos = new ArrayList<IRobot>();
		// Copies into a new list, so callers cannot alter the case's robot list through the
		// result.
		for (Robot robot : this._case.get(point).getRobot()) {
			infos.add(robot);
		}
		return infos;
	}

	@Override
	public IIncendie getIncendie(Point2D point) {
		return this._case.get(point).getIncendie();
	}

	/**
	 * Unlike getIncendies, this keeps only cases whose fire has vivacity above 0.
	 */
	public List<Case> getCasesIncendiees() {
		List<Case> incendiees = new ArrayList<Case>();
		for (Point2D point : this._case.keySet()) {
			Case _case = this._case.get(point);
			if (_case.estIncendiee()) {
				incendiees.add(_case);
			}
		}
		return incendiees;
	}

	/**
	 * Ajouter le manager aux cases de la carte
	 * (crée les cases manquantes)
	 */
	public void addManager(ManagerAbstract manager) {
		// Walks the current largeur x hauteur grid. Cases outside it stay in the map but receive
		// no new manager.
		for (int lar = 0; lar < largeur; ++lar) {
			for (int haut = 0; haut < hauteur; ++haut) {
				Point2D coordonnees = new Point2D(lar, haut);
				Case _case = this.getCasePoint(coordonnees);
				if (_case == null) {
					//Creation d'une case avec les attributs de base -> a modifier
					Case ca = new Case(coordonnees, 1, 0, this);
					ca.setManager(manager);
					ajouterCase(ca);
				} else {
					_case.setManager(manager);
				}
			}
		}
	}
	
	/* ChangeableCarteAbstract Events */
	
	/**
	 * Appelée quand les robots changent sur une case
	 */
	public void eventCaseRobots(Case _case) {
		this.fireUpdateRobots(_case.getCoordonnees());
	}
	/**
	 * Appelée quand l'incendie change sur une case
	 */
	public void eventCaseIncendie(Case _case) {
		this.fireUpdateIncendie(_case.getCoordonnees());
	}
	/**
	 * Appelée quand la texture change sur une case
	 */
	public void eventCaseTexture(Case _case) {
		this.fireUpdateTexture(_case.getCoordonnees());
	}

}
