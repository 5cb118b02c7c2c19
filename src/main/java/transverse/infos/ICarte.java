package transverse.infos;

import java.util.List;
import java.util.Map;

import metier.interfaces.IChangeableCarteListener;

import utilitaires.Point2D;
import utilitaires.PointGPS;

/**
 * Read-only view of a map: a grid of cases indexed by Point2D, plus its fires and registered
 * change listeners.
 */
public interface ICarte {

	void addListener(IChangeableCarteListener listener);

	void removeListener(IChangeableCarteListener listener);

	/**
	 * Getteur de la case positionnée aux coordonnees x et y
	 * 
	 * @param x
	 * @param y
	 * @return ICase
	 */
	ICase getCaseXY(int x, int y);

	int getDimensionCases();

	/**
	 * Identifier of this map.
	 */
	int getIdCarte();

	PointGPS getPointGPS1();

	PointGPS getPointGPS2();

	/**
	 * Every case of the map, keyed by its grid coordinates.
	 */
	Map<Point2D, ? extends ICase> get_case();

	List<? extends IIncendie> getIncendies();

	int getHauteur();

	int getLargeur();

	/**
	 * Texture of the case at the given coordinates.
	 */
	String getTexture(Point2D coordonnees);

	/**
	 * Robots on the case at the given coordinates.
	 */
	List<IRobot> getRobots(Point2D coordonnees);

	IIncendie getIncendie(Point2D coordonnees);
}
