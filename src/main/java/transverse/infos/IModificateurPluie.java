package transverse.infos;

/**
 * Rain modifier, described by a single power value.
 */
public interface IModificateurPluie extends IModificateurAbstract {

	/**
	 * Getteur de la puissance la pluie
	 * 
	 * 
	 * @return int
	 */

	int getPuissance();

}
