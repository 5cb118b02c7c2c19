package transverse.infos;

import java.util.List;

/**
 * Read-only view of a simulation: its map, manager, modifiers and operation log.
 */
public interface ISimulateur {

	/**
	 * Getteur de la carte associé à ce simulateur
	 * 
	 * @return ICarte
	 */
	ICarte getCarte();

	/**
	 * Identifier of this simulation.
	 */
	int getIdSimulateur();

	/**
	 * Getteur du manager de ce simulateur
	 * 
	 * @return IManagerAbstract
	 */
	IManagerAbstract getManager();

	/**
	 * Getteur des modificateur de cette simulateur
	 * 
	 * @return List<IModificateurAbstract>
	 */
	List<? extends IModificateurAbstract> getModificateur();

	/**
	 * Getteur de la liste des operations partiquées lors de la simulation
	 * 
	 * @return List<IOperationAbstract>
	 */
	List<? extends IOperationAbstract> getOperation();

	/**
	 * Getteur du temps auquel se deroule cette simulation
	 * 
	 * @return int
	 */
	int getTemps();

}
