package controllers;

import java.util.List;

import transverse.infos.ITypeCase;
import transverse.infos.ITypeMotricite;
import transverse.infos.ITypeRobot;

/**
 * Ce controller est accessible depuis tous les modules
 * Pour tout ce qui concerne la configuration de l'appli
 */
public class ConfigurationController {

	/** Singleton */
    private static ConfigurationController instance = null;
    
    /** Récupérer l'instance */
    public static ConfigurationController getInstance() {
    	// Created on first use. It holds no state, and every answer comes from Configuration.
    	if (instance == null)
    		instance = new ConfigurationController();
    	return instance;
    }
    
    
    /**
     * @return la liste des types de robot
     */
    public List<? extends ITypeRobot> getTypesRobot() {
    	// The returned lists are read-only views of Configuration's lists: they follow later
    	// changes but cannot be modified through this controller.
    	return Configuration.getInstance().getListeTypeRobot();
    }
    
    /**
     * @return la liste des types de case
     */
    public List<? extends ITypeCase> getTypesCase() {
    	return Configuration.getInstance().getListeTypeCase();
    }
    
    /**
     * @return la liste des types de motricite
     */
    public List<? extends ITypeMotricite> getTypesMotricite() {
    	return Configuration.getInstance().getListeTypeMotricite();
    }
    
}
