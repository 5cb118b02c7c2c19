package transverse.infos;

import java.awt.Color;
import java.util.List;

import utilitaires.Point3D;

/**
 * Read-only view of a robot type: tank, cannon, engine, role, motricity and shape.
 */
public interface ITypeRobot {

	/**
	 * Getteur de la capacité du réservoir du type de robot
	 * 
	 * @return int
	 */
	int getCapaciteReservoir();

	/**
	 * Getteur de la couleur du type de robot
	 * 
	 * @return Color
	 */
	Color getCouleur();

	int getIdTypeRobot();

	String getNom();

	/**
	 * 3D points of this robot type's shape.
	 */
	List<Point3D> getPoint();

	/**
	 * Getteur de la puissance du canon du type de robot
	 * 
	 * @return int
	 */
	int getPuissanceCanon();

	/**
	 * Getteur de la puissance du moteur de ce type de robot
	 * 
	 * @return int
	 */
	int getPuissanceMoteur();

	/**
	 * Getteur de la liste des robots se trouvant dans ce type ce robot
	 * 
	 * @return List<IRobot>
	 */
	List<? extends IRobot> getRobot();

	/**
	 * Getteur du rôle associé à ce typeRobot
	 * 
	 * @return IRole
	 */
	IRole getRole();

	/**
	 * Getteur de la motricité de ce type de robot
	 * 
	 * @return ITypeMotricite
	 */
	ITypeMotricite getMotricite();

}
