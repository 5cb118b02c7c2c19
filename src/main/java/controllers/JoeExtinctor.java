package controllers;

import java.awt.Color;

import javax.swing.JFrame;

import metier.ManagerAbstract;
import metier.ManagerClassique;
import metier.Simulateur;
import metier.TypeCase;
import metier.TypeMotricite;
import metier.TypeRobot;
import metier.interfaces.IChangeableCarte;

import transverse.infos.ITypeMotricite;

import views.jf.JFCreationCarte;
import views.jf.JFPrincipal;

/**
 * Startup: sets the default manager and simulation time, registers the terrain, locomotion and
 * robot types, then creates the map creation frame.
 */
public class JoeExtinctor {

	/** Instance du singleton */
	private static JoeExtinctor instance = null;

	/** Fenêtre principale à réactualiser si les données changent */
	private JFrame principale;

	/**
	 * Singleton
	 */
	public JoeExtinctor() {
		//Définition du manager par défaut
		//@TODO an user input
		ManagerAbstract manager = new ManagerClassique();
		// The manager must be set here, because majCarte later reads it from the Simulateur to
		// attach it to the map.
		Simulateur simulation = Simulateur.getInstance();
		simulation.setManager(manager);
		simulation.setTemps(10);
		//Définition des cases de base
		TypeCase tc = new TypeCase();
		tc.setInflammabilite(50);
		tc.setIdTypeTerrain(0);
		tc.setNom("Herbe");
		tc.setRavitaillement(false);
		tc.setTexture("/ressources/terrains/herbe.jpg");
		tc.setNuanceGris(new Color(255,255,255));
		Configuration.getInstance().addTypeCase(tc);
		tc = new TypeCase();
		tc.setInflammabilite(0);
		tc.setIdTypeTerrain(1);
		tc.setNom("Rocher");
		tc.setRavitaillement(false);
		tc.setTexture("/ressources/terrains/roche.jpg");
		tc.setNuanceGris(new Color(0, 0, 0));
		Configuration.getInstance().addTypeCase(tc);
		tc = new TypeCase();
		tc.setInflammabilite(100);
		tc.setIdTypeTerrain(2);
		tc.setNom("Arbre");
		tc.setRavitaillement(false);
		tc.setTexture("/ressources/terrains/arbre.jpg");
		tc.setNuanceGris(new Color(153, 153, 153));
		Configuration.getInstance().addTypeCase(tc);

		TypeMotricite typeMotricite = new TypeMotricite("roues", ITypeMotricite.Comportement.AFFINE, 10);
		Configuration.getInstance().addTypeMotricite(typeMotricite);
		// The robot type refers to the same TypeMotricite object registered just above.
		TypeRobot typeRobot = new TypeRobot("Robot de base", Color.BLUE, typeMotricite, 10, 10, 100);
		Configuration.getInstance().addTypeRobot(typeRobot);
		new JFCreationCarte();

	}

	/**
	 * @return the current instance
	 */
	public static JoeExtinctor getInstance() {
		// Null until start() has finished the constructor, so code that runs during construction
		// gets null here.
		return instance;
	}


	/**
	 * Start the appli
	 */
	public static void start() {
		instance = new JoeExtinctor();
	}

	/**
	 * @return the main JFrame
	 */
	public JFrame getPrincipale() {
		return principale;
	}

	/**
	 * Set the main JFrame
	 */
	public void setPrincipale(JFrame principale) {
		this.principale = principale;
	}


	/**
	 * Update de la carte
	 */
	public void majCarte(IChangeableCarte carte) {
		// The simulated map is updated first, then the manager is attached to every case of it,
		// creating any missing ones. The main frame is refreshed only once set. carte must be a
		// Carte and principale a JFPrincipal.
		SimulationController.getInstance().majCarte(carte);
		Simulateur.getInstance().getCarte().addManager(Simulateur.getInstance().getManager());
		if (this.principale != null)
			((JFPrincipal)this.principale).majCarte();
	}

}
