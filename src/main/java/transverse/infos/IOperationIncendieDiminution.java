package transverse.infos;

/**
 * Operation recording a drop in a fire's vivacity.
 */
public interface IOperationIncendieDiminution extends
		IOperationIncendieAbtract {

	/**
	 * Getteur de la valeur de cette diminution de vivacité d'un incendie
	 * 
	 * @return int
	 */
	int getValeur();

}
