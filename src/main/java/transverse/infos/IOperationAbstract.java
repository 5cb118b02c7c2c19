package transverse.infos;

import java.util.Date;

/**
 * Base of every operation recorded during a simulation.
 */
public interface IOperationAbstract {

	/**
	 * Getteur de la date de l'operation
	 * 
	 * @return Date
	 */
	Date getDate();

}
