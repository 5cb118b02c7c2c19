package metier;

import java.util.ArrayList;
import java.util.List;

import metier.interfaces.IChangeableCarte;
import metier.interfaces.IChangeableCarteListener;

import utilitaires.Point2D;

/**
 * Abstraction des cartes changeables
 */
public abstract class ChangeableCarteAbstract implements IChangeableCarte {

	/** Liste des listeners */
	private List<IChangeableCarteListener> listeners;

	/**
	 * Constructeur
	 */
	public ChangeableCarteAbstract() {
		// Listeners are called in registration order. A listener added twice is called twice.
		this.listeners = new ArrayList<IChangeableCarteListener>();
	}

	/**
	 * Ajouter un listener de changement de la carte
	 */
	@Override
	public void addListener(IChangeableCarteListener listener) {
		this.listeners.add(listener);
	}

	/**
	 * Retirer un listener
	 */
	@Override
	public void removeListener(IChangeableCarteListener listener) {
		// Removes only the first registration of that listener.
		this.listeners.remove(listener);
	}

	/**
	 * Propager l'event de changement de texture
	 */
	protected void fireUpdateTexture(Point2D point) {
		// A listener that adds or removes listeners while being notified causes
		// ConcurrentModificationException.
		for (IChangeableCarteListener listener : this.listeners) {
			listener.updateTexture(point);
		}
	}

	/**
	 * Propager l'event de changement de robot
	 */
	protected void fireUpdateRobots(Point2D point) {
		for (IChangeableCarteListener listener : this.listeners) {
			listener.updateRobots(point);
		}
	}

	/**
	 * Propager l'event de changement d'incendie
	 */
	protected void fireUpdateIncendie(Point2D point) {
		for (IChangeableCarteListener listener : this.listeners) {
			listener.updateIncendie(point);
		}
	}

}
