/*
 * Read-only view of a modifier: its id, name and simulation.
 */
package transverse.infos;

public interface IModificateurAbstract {

	int getIdModificateur();

	String getNom();

	ISimulateur getSimulation();

}
