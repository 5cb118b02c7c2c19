/*
 * Operation on a fire: adds the affected Incendie to the dated operation base shared by the fire
 * operation kinds.
 */
package metier;

import transverse.infos.IOperationIncendieAbtract;

public class OperationIncendieAbstract extends OperationAbstract implements
		IOperationIncendieAbtract {
	private Incendie incendie;

	@Override
	public Incendie getIncendie() {
		return incendie;
	}

	public void setIncendie(Incendie incendie) {
		this.incendie = incendie;
	}
}
