package controllers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import metier.TypeCase;
import metier.TypeMotricite;
import metier.TypeRobot;

/**
 * Singleton
 * Pour contenir la config de l'appli
 */
public class Configuration {

	/** Instance du singleton */
	private static Configuration instance = null;

	/** Liste des types de case disponibles */
	private List<TypeCase> listeTypeCase;

	/** Liste des types de motricité disponibles */
	private List<TypeMotricite> listeTypeMotricite;

	/** Liste des types de robot disponibles */
	private List<TypeRobot> listeTypeRobot;

	/**
	 * Starts with three empty lists, which the JoeExtinctor constructor fills at startup.
	 */
	private Configuration() {
		this.listeTypeCase = new ArrayList<TypeCase>();
		this.listeTypeMotricite = new ArrayList<TypeMotricite>();
		this.listeTypeRobot = new ArrayList<TypeRobot>();
	}


	/**
	 * Created on first call, and every later call returns the same object.
	 */
	public static Configuration getInstance() {
		if (instance == null)
			instance = new Configuration();
		return instance;
	}

	/**
	 * A type's position in this list is the id that Case.getIdTypeCase() holds, because Carte uses
	 * that id as a list index. Insertion order therefore matters.
	 */
	public void addTypeCase(TypeCase typeCase) {
		this.listeTypeCase.add(typeCase);
	}

	public void addTypeMotricite(TypeMotricite typeMotricite) {
		this.listeTypeMotricite.add(typeMotricite);
	}

	public void addTypeRobot(TypeRobot typeRobot) {
		this.listeTypeRobot.add(typeRobot);
	}

	/**
	 * index must lie in 0..size-1, or List.set throws IndexOutOfBoundsException.
	 */
	public void updateTypeCase(int index, TypeCase typeCase) {
		this.listeTypeCase.set(index, typeCase);
	}

	public void updateTypeMotricite(int index, TypeMotricite typeMotricite) {
		this.listeTypeMotricite.set(index, typeMotricite);
	}

	public void updateTypeRobot(int index, TypeRobot typeRobot) {
		this.listeTypeRobot.set(index, typeRobot);
	}

	/**
	 * Removes the first equal element and does nothing when it is absent.
	 */
	public void removeTypeCase(TypeCase typeCase) {
		this.listeTypeCase.remove(typeCase);
	}

	public void removeTypeMotricite(TypeMotricite typeMotricite) {
		this.listeTypeMotricite.remove(typeMotricite);
	}

	public void removeTypeRobot(TypeRobot typeRobot) {
		this.listeTypeRobot.remove(typeRobot);
	}

	/**
	 * @return la liste des types de cases
	 */
	public List<TypeCase> getListeTypeCase() {
		// Read-only view: it reflects later additions but rejects modification.
		return Collections.unmodifiableList(listeTypeCase);
	}

	/**
	 * @return la liste des types de motricite
	 */
	public List<TypeMotricite> getListeTypeMotricite() {
		return Collections.unmodifiableList(listeTypeMotricite);
	}

	/**
	 * @return la liste des types de robot
	 */
	public List<TypeRobot> getListeTypeRobot() {
		return Collections.unmodifiableList(listeTypeRobot);
	}

	/**
	 * @return la liste des noms des types de motricité (pour le JComboBox)
	 */
	public String[] getListeNomsTypeMotricite() {
		// Names come in list order, so index i of the result matches index i of the type list. An
		// empty list gives an empty array.
		int taille = getListeTypeMotricite().size();
		String[] res = new String[taille];
		for (int i = 0; i < taille; ++i) {
			res[i] = getListeTypeMotricite().get(i).getNom();
		}
		return res;
	}

	/**
	 * @return le type de motricité contenu dans listeTypeMotricite
	 * et portant le bon nom
	 */
	public TypeMotricite findTypeMotriciteByName(String name) {
		// Returns the first type whose name equals name, or null when none matches.
		int taille = getListeTypeMotricite().size();
		for (int i = 0; i < taille; ++i) {
			TypeMotricite type = getListeTypeMotricite().get(i);
			if (type.getNom().equals(name)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Mettre à jour la liste des types de robot
	 */
	public void updateTypesRobot(List<TypeRobot> nouvelleListeTypesRobot) {
		// Keeps the caller's list by reference, so later add/update/remove calls also change that
		// list.
		this.listeTypeRobot = nouvelleListeTypesRobot;
	}
	
	/**
	 * Mettre à jour la liste des types de motricité
	 */
	public void updateTypesMotricite(List<TypeMotricite> nouvelleListeTypesMotricite) {
		this.listeTypeMotricite = nouvelleListeTypesMotricite;
	}
	
	/**
	 * Mettre à jour la liste des types de case
	 */
	public void updateTypesCase(List<TypeCase> nouvelleListeTypesCase) {
		this.listeTypeCase = nouvelleListeTypesCase;
	}

	

}
