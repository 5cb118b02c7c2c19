package transverse.infos;

/**
 * Operation recording a rise in a fire's vivacity.
 */
public interface IOperationIncendieAugmentation extends
		IOperationIncendieAbtract {

	/**
	 * Getteur de la valeur de cette augmentation de vivacité d'un incendie
	 * 
	 * @return int
	 */
	int getValeur();

}
