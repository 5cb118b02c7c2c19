package metier;

import controllers.JoeExtinctor;

import java.util.ArrayList;
import java.util.List;

import transverse.infos.ISimulateur;

/**
 * A lazily created singleton that owns the map, the manager, the robots and the turn loop.
 */
public class Simulateur implements ISimulateur {
	private static Simulateur instance;

	private Carte carte;
	private int idSimulateur;
	private ManagerAbstract manager;
	private List<ModificateurAbstract> modificateur = new ArrayList<ModificateurAbstract>();

	private List<OperationAbstract> operation = new ArrayList<OperationAbstract>();
	private int temps;
	private List<Robot> robots = new ArrayList<Robot>();
	private static int compteur = 0;

	/** Boucle des tours en cours, null une fois arrêtée */
	private volatile Thread boucle;
	/** La boucle attend entre deux tours tant qu'elle est en pause */
	private volatile boolean enPause = false;
	/** Attente entre deux tours, en millisecondes */
	private volatile long attente = 1000;

	/**
	 * The constructor is private, so getInstance is the only way to get one; carte and manager
	 * must be set before lancer.
	 */
	private Simulateur() {
		this.idSimulateur = compteur++;

		this.carte = null;
		this.manager = null;
	}

	/**
	 * The loop ends after its current turn; a later lancer starts a new one on the map as it
	 * stands.
	 */
	public void arreter() {
		this.boucle = null;
	}

	@Override
	public Carte getCarte() {
		return carte;
	}

	@Override
	public int getIdSimulateur() {
		return idSimulateur;
	}

	@Override
	public ManagerAbstract getManager() {
		return manager;
	}

	@Override
	public List<ModificateurAbstract> getModificateur() {
		return modificateur;
	}

	@Override
	public List<OperationAbstract> getOperation() {
		return operation;
	}

	@Override
	public int getTemps() {
		return temps;
	}

	public List<Robot> getRobots() {
		return robots;
	}

	public void setRobots(List<Robot> robots) {
		this.robots = robots;
	}

	/**
	 * Starts the turn loop, or resumes it when paused; a loop that runs is not started twice.
	 */
	public void lancer() {
		this.enPause = false;
		if (this.boucle != null && this.boucle.isAlive()) {
			return;
		}
		// Thread qui cadence
		this.boucle = new Thread(new Runnable() {
			@Override
			public void run() {
				int numTour = 0;
				// The loop runs as long as any burning cell remains and it is not stopped, one turn
				// about every second until accelerer shortens the wait.
				while (boucle == Thread.currentThread() && carte.getCasesIncendiees().size() > 0) {
					System.out.println("Num\u00e9ro du tour : " + numTour);
					// On fait tourner le manager
					Simulateur.this.manager.run();

					// Puis les robots
					for (Robot robot : getRobots()) {
						// Robots move only after the manager has assigned them destinations for
						// this turn.
						robot.run();
					}

					// Puis les incendies
					for (Incendie inc : carte.getIncendies()) {
						// S'il n'est pas eteint
						if (inc.getVivacite() > 0) {
							// Fires whose intensity is 0 are skipped.
							inc.run();
						}
					}
					
					numTour++;

					// Requests a UI repaint from this worker thread after every turn.
					JoeExtinctor.getInstance().getPrincipale().repaint();

					try {
						// An interruption is caught and ignored, so it does not stop the loop. A
						// pause holds the loop here, between two turns.
						do {
							Thread.sleep(attente);
						} while (enPause && boucle == Thread.currentThread());
					} catch (InterruptedException e) {
					}
				}
			}
		});
		this.boucle.start();
	}

	public void pause() {
		this.enPause = true;
	}

	public void setCarte(Carte carte) {
		this.carte = carte;
	}

	public void setIdSimulateur(int idSimulateur) {
		this.idSimulateur = idSimulateur;
	}

	public void setManager(ManagerAbstract manager) {
		this.manager = manager;
	}

	public void setModificateur(List<ModificateurAbstract> modificateur) {
		this.modificateur = modificateur;
	}

	public void setOperation(List<OperationAbstract> operation) {
		this.operation = operation;
	}

	public void setTemps(int temps) {
		this.temps = temps;
	}

	/**
	 * Not synchronized; calling this first from two threads can create two instances.
	 */
	public static Simulateur getInstance() {
		if (Simulateur.instance == null) {
			Simulateur.instance = new Simulateur();
		}

		return Simulateur.instance;
	}

	/**
	 * Each call halves the wait between two turns.
	 */
	public void accelerer() {
		this.attente /= 2;
	}

}
