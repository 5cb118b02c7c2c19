/*
 * Rain modifier that adds an integer strength to the modifier base, which supplies its id, name
 * and simulator.
 */
package metier;

import transverse.infos.IModificateurPluie;

public class ModificateurPluie extends ModificateurAbstract implements
		IModificateurPluie {
	private int puissance;

	@Override
	public void effet() {
	}

	@Override
	public int getPuissance() {
		return puissance;
	}

	public void pause() {
	}

	@Override
	public void run() {
	}

	public void setPuissance(int puissance) {
		this.puissance = puissance;
	}

	public void stop() {
	}

}
