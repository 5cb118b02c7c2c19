package transverse.infos;

/**
 * Operation recording a robot's move towards a target case.
 */
public interface IOperationRobotDeplacement extends IOperationAbstract {

	/**
	 * Getteur du robot associé à cette opération
	 * 
	 * @return IRobot
	 */
	IRobot getRobot();

	/**
	 * Getteur de la case ciblée pour le deplacement
	 * 
	 * @return ICase
	 */
	ICase get_case();

}
