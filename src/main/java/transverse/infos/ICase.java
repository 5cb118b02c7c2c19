package transverse.infos;

import java.util.List;

import utilitaires.Point2D;

/**
 * Read-only view of one grid cell, tied to its map, its fire, its manager and its robots.
 */
public interface ICase {

	/**
	 * Getteur de la carte à laquelle est rataché cette case
	 * 
	 * @return ICarte
	 */
	ICarte getCarte();

	/**
	 * Getteur de la difficulte de la case
	 * 
	 * @return int
	 */
	int getDifficulte();

	/**
	 * Getteur de l'incendie rataché à la case
	 * 
	 * @return Iincendie
	 */
	IIncendie getIncendie();

	/**
	 * Getteur du manager rataché à cette case
	 * 
	 * @return IManagerAbstract
	 */
	IManagerAbstract getManager();

	/**
	 * Getteur des robots positionnés sur cette case
	 * 
	 * @return List<IRobot>
	 */
	List<? extends IRobot> getRobot();

	/**
	 * Getteur de l'id du type de la case
	 * 
	 * @return int
	 */
	int getIdTypeCase();

	/**
	 * Getteur des cases voisines de la case
	 * 
	 * @return List<ICase>
	 */
	List<? extends ICase> getVoisins();

	/**
	 * Grid position of this case, the same kind of key used by ICarte.get_case().
	 */
	Point2D getCoordonnees();

	/**
	 * Whether this case currently has a fire on it.
	 */
	boolean estIncendiee();
}
