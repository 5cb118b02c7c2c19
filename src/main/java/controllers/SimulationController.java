package controllers;

import java.util.TreeMap;

import metier.Carte;
import metier.Case;
import metier.Simulateur;
import metier.interfaces.IChangeableCarte;

public class SimulationController {

	/** Singleton */
    private static SimulationController instance = null;
    
    /** Récupérer l'instance */
    public static SimulationController getInstance() {
    	if (instance == null)
    		instance = new SimulationController();
    	return instance;
    }
    
	/** Lancer la simulation */
	public void lancer() {
		Simulateur.getInstance().lancer();
	}

	/** Accélérer la simulation */
	public void accelerer() {
		Simulateur.getInstance().accelerer();
	}

	/** Mettre pause la simulation */
	public void pause() {
		Simulateur.getInstance().pause();
	}

	/** Arrêter la simulation */
	public void arreter() {
		Simulateur.getInstance().arreter();
	}
    
	//GETTERS && SETTERS
	
	/** Retourner la carte */
	public IChangeableCarte getCarte() {
		return Simulateur.getInstance().getCarte();
	}
	
	/** Mettre à jour la carte de la simulation */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void majCarte(IChangeableCarte carte) {
		// An existing map is updated in place so its listeners stay attached, and its cases then
		// report to it. Only the first map is stored by reference.
		if (Simulateur.getInstance().getCarte() != null) {
			Simulateur.getInstance().getCarte().setLargeur(carte.getLargeur());
			Simulateur.getInstance().getCarte().setHauteur(carte.getHauteur());
			Simulateur.getInstance().getCarte().setDimensionCases(carte.getDimensionCases());
			// carte must be a Carte whose case map is a TreeMap. The map object itself is shared,
			// not copied.
			Simulateur.getInstance().getCarte().set_case((TreeMap)((Carte)carte).get_case());
			for (Case _case : Simulateur.getInstance().getCarte().get_case().values()) {
				_case.setCarte(Simulateur.getInstance().getCarte());
			}
		} else {
			Simulateur.getInstance().setCarte((Carte)carte);
		}
		// Afterwards the manager always points to the map the Simulateur holds.
		Simulateur.getInstance().getManager().setCarte(Simulateur.getInstance().getCarte());
	}
	
}
