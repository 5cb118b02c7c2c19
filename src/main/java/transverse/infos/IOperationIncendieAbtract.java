package transverse.infos;

/**
 * Base of the operations that concern one fire.
 */
public interface IOperationIncendieAbtract extends IOperationAbstract {

	/**
	 * Getteur de l'incendie associé à cette opération
	 * 
	 * @return IIncendie
	 */
	IIncendie getIncendie();

}
