package transverse.infos;

/**
 * Read-only view of one fire, attached to a single case.
 */
public interface IIncendie {

	/**
	 * Getteur de la case où est positionné l'incendie
	 * 
	 * @return ICase
	 */
	ICase get_case();

	int getIdIncendie();

	/**
	 * Strength of the fire, as a double.
	 */
	double getVivacite();

	boolean isActif();
}
