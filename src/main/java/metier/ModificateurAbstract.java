/*
 * Base for simulation modifiers: each one gets a sequential id at creation and holds a name and a
 * link to its simulator.
 */
package metier;

import metier.interfaces.ISimulable;

import transverse.infos.IModificateurAbstract;

public abstract class ModificateurAbstract implements ISimulable, IModificateurAbstract {
	protected int idModificateur;
	private String nom;
	private Simulateur simulation;
	/**
	 * Shared by every subclass, so ids follow creation order across all modifier kinds.
	 */
	protected static int compteur = 0;
	
	public ModificateurAbstract() {
		// Post-increment: the first modifier gets 0, the next 1.
		idModificateur = compteur++;
	}

	public abstract void effet();

	@Override
	public int getIdModificateur() {
		return idModificateur;
	}

	@Override
	public String getNom() {
		return nom;
	}

	@Override
	public Simulateur getSimulation() {
		return simulation;
	}

	/**
	 * Replaces the counter-given id without moving the counter.
	 */
	public void setIdModificateur(int idModificateur) {
		this.idModificateur = idModificateur;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public void setSimulation(Simulateur simulation) {
		this.simulation = simulation;
	}
}
