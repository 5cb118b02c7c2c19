package metier;

import java.util.List;

import metier.interfaces.ISimulable;

import transverse.infos.IIncendie;

/**
 * Incendie
 */
public class Incendie implements ISimulable, IIncendie {

	/** Case sur laquelle le feu a pris */
	private Case _case;

	/** ID de l'incendie */
	private int idIncendie;

	/** Vivacit&eacute; de l'incendie */
	private double vivacite;

	/** Compteur d'instances => unique ID */
	private static int compteur = 0;


	/**
	 * Constructeur
	 * @param vivacite
	 * @param _case
	 */
	public Incendie(double vivacite, Case _case) {
		// The vivacity and id are set before the case is given the fire, because setIncendie makes
		// the manager read the vivacity.
		this.vivacite = vivacite;
		this._case = _case;
		this.idIncendie = compteur++;
		this._case.setIncendie(this);
	}

	/**
	 * Arroser l'incendie du volume correspondant
	 */
	public void arroser(int quantiteEau) {
		//1l = -1 vivacite
		this.setVivacite(this.getVivacite() - quantiteEau);
	}

	/**
	 * GETTERS & SETTERS
	 */

	@Override
	public Case get_case() {
		return _case;
	}

	@Override
	public int getIdIncendie() {
		return idIncendie;
	}

	@Override
	public double getVivacite() {
		return vivacite;
	}

	@Override
	public boolean isActif() {
		// Only strictly positive vivacity counts as active.
		if (this.vivacite > 0.0)
			return true;
		return false;
	}

	public void set_case(Case _case) {
		this._case = _case;
	}

	public void setIdIncendie(int idIncendie) {
		this.idIncendie = idIncendie;
	}

	public void setVivacite(double vivacite) {
		this.vivacite = vivacite;
		// Every change, including arroser and spread, updates the manager's list of burning cases,
		// then notifies map listeners.
		this._case.getManager().informerIncendie(this._case);
		this._case.eventIncendie();
	}

	/**
	 * Propagation de l'incendie
	 */
	@Override
	public void run() {
		//Coefficient d'augmentation de la vivacite selon le temps de simulation
		double augmentationVivacite = 0.1 * Simulateur.getInstance().getTemps()/60.0;
		//Augmentation de la vivacite des incendies voisins
		List<Case> voisins = this._case.getVoisins();
		// Coefficient example: with temps 10 it is 0.1*10/60 ≈ 0.0167. A fire of vivacity 60 then
		// adds 1 to each neighbour and grows to 61. Neighbours receive the value before this fire
		// grows, and that growth fires no event.
		for (Case c : voisins) {
			//Check si présence d'un incendie sur la case voisine
			if (c.getIncendie() == null) {
				// The Incendie constructor already attaches itself to c, so this call repeats it.
				// Manager and listeners receive the change twice.
				c.setIncendie(new Incendie(this.getVivacite()*augmentationVivacite, c));
			} else {
				//Propagation de l'incendie de la case courante vers la voisine
				c.getIncendie().setVivacite(c.getIncendie().getVivacite() + this.getVivacite()*augmentationVivacite);
			}
			System.out.println(new StringBuilder("Propagation de l'incendie de la case (")
					.append(this.get_case().getCoordonnees().getX()).append(",")
					.append(this.get_case().getCoordonnees().getY()).append(") vers  (")
					.append(c.getCoordonnees().getX()).append(",")
					.append(c.getCoordonnees().getY()).append(") => ")
					.append(c.getIncendie().getVivacite()).append("=(")
					.append(this.getVivacite()).append("*")
					.append(augmentationVivacite).append(")")
					.toString());
		}
		//Augmentation de la vivacité de l'incendie courant
		this.vivacite += this.vivacite * augmentationVivacite;
	}

	/**
	 * Interface ISimulable
	 */
	public void stop() {
		
	}
	
	public void pause() {
		
	}
}
