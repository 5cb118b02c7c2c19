/*
 * Read-only view of a manager: its id, name, robots, map and burning cells.
 */
package transverse.infos;

import java.util.List;

public interface IManagerAbstract {

	int getIdManager();

	String getNom();

	List<? extends IRobot> getRobot();

	ICarte getCarte();

	List<? extends ICase> getCasesIncendiees();

}
