package transverse.infos;

/**
 * Read-only view of a robot. getIncendie returns the case being extinguished, not an IIncendie.
 */
public interface IRobot {

	/**
	 * Getteur du contenu du reservoir du robot
	 * 
	 *
	 * @return double
	 */
	double getContenuReservoir();

	/**
	 * Getteur de l'id du robot
	 * 
	 * @return int
	 */
	int getIdRobot();

	/**
	 * Getteur de la case de l'incendie qu'est en train d'éteindre le robot
	 * 
	 * @return ICase
	 */
	ICase getIncendie();

	/**
	 * Getteur du manager contrôlant ce robot
	 * 
	 * @return IManagerAbstract
	 */
	IManagerAbstract getManager();

	/**
	 * Getteur du nom du robot
	 * 
	 * @return String
	 */
	String getNom();

	/**
	 * Getteur de la case où est positionné le robot
	 * 
	 * @return ICase
	 */
	ICase getPosition();

	/**
	 * Getteur du type du robot
	 * 
	 * @return ITypeRobot
	 */
	ITypeRobot getTyperobot();

	/**
	 * Test pour savoir si le robot est occupé ou pas
	 * 
	 * @return boolean
	 */
	boolean estOccupe();

}
