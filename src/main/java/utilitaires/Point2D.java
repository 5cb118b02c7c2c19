package utilitaires;

/**
 * Coordonnées (x,y) d'une case sur la carte
 */
public class Point2D {

	/** Abscisse */
	private int x;

	/** Ordonnée */
	private int y;

	public Point2D(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * Two points are equal when their coordinates are.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof Point2D) {
			// Accepts any Point2D, subclasses included; null fails instanceof, so equals(null) is
			// false.
			return this.x == ((Point2D) o).x && this.y == ((Point2D) o).y;
		}
		return false;
	}
}
