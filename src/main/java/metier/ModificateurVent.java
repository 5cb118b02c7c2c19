/*
 * Wind modifier that adds an integer direction and strength to the modifier base, which supplies
 * its id, name and simulator.
 */
package metier;

import transverse.infos.IModificateurVent;

public class ModificateurVent extends ModificateurAbstract implements IModificateurVent {
	/**
	 * Stored as given, with no range enforced.
	 */
	private int direction;
	private int puissance;

	@Override
	public void effet() {
	}

	@Override
	public int getDirection() {
		return direction;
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

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void setPuissance(int puissance) {
		this.puissance = puissance;
	}

	public void stop() {
	}

}
