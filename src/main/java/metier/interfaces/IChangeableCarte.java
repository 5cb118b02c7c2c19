/*
 * Query interface of a grid map for displays: dimensions, and per-point texture, grey shade,
 * robots and fire, plus registration of listeners for changes.
 */
package metier.interfaces;

import java.awt.Color;
import java.util.List;

import transverse.infos.IIncendie;
import transverse.infos.IRobot;

import utilitaires.Point2D;

public interface IChangeableCarte {
	public void addListener(IChangeableCarteListener listener);
	public void removeListener(IChangeableCarteListener listener);
	
    public int getHauteur();
    public int getLargeur();
    public int getDimensionCases();
    
    public String getTexture(Point2D point);
    public Color getNuanceGris(Point2D point);
    public List<IRobot> getRobots(Point2D point);
    public IIncendie getIncendie(Point2D point);
}
