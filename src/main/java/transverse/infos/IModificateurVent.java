package transverse.infos;

/**
 * Wind modifier, described by a direction and a power.
 */
public interface IModificateurVent extends IModificateurAbstract {

	/**
	 * Getteur de la direction du vent
	 * 
	 * 
	 * @return int
	 */
	int getDirection();

	/**
	 * Getteur de la puissance du vent
	 * 
	 * 
	 * @return int
	 */
	int getPuissance();

}
