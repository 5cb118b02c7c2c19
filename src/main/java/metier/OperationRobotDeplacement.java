/*
 * Records a robot movement as a dated pair: the robot and the cell it concerns, both held as plain
 * references set through setters.
 */
package metier;

import transverse.infos.IOperationRobotDeplacement;

public class OperationRobotDeplacement extends OperationAbstract implements
		IOperationRobotDeplacement {
	private Case _case;
	private Robot robot;

	@Override
	public Case get_case() {
		return _case;
	}

	@Override
	public Robot getRobot() {
		return robot;
	}

	public void set_case(Case _case) {
		this._case = _case;
	}

	public void setRobot(Robot robot) {
		this.robot = robot;
	}
}
