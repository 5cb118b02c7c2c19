/*
 * Fire operation that also records an integer amount, kept as set with no sign or range check.
 */
package metier;

import transverse.infos.IOperationIncendieAugmentation;

public class OperationIncendieAugmentation extends OperationIncendieAbstract
		implements IOperationIncendieAugmentation {
	private int valeur;

	@Override
	public int getValeur() {
		return valeur;
	}

	public void setValeur(int valeur) {
		this.valeur = valeur;
	}
}
