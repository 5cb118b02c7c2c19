/*
 * Change callbacks: one per point for texture, robots or fire, and a reload that takes no point.
 */
package metier.interfaces;

import utilitaires.Point2D;

public interface IChangeableCarteListener {
	public void updateTexture(Point2D point);
	public void updateRobots(Point2D point);
	public void updateIncendie(Point2D point);
	public void reload();
}
