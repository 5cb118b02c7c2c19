package utilitaires;

/**
 * Angle in radians, measured anticlockwise from WEAST = 0. Values are never normalised, so
 * negative angles or angles of 2π and above are stored as given.
 */
public class AngleRadian {

	/** Valeur de l'angle. */
	private double angle;

	/**
	 * Enum pour gerer la direction
	 * 
	 */
	public enum Direction {

		/** NORTH. */
		NORTH(Math.PI / 2),
		/** SOUTH. */
		SOUTH(Math.PI * 3 / 2),
		/** EAST. */
		EAST(Math.PI),
		/** WEAST. */
		WEAST(0);

		/** Angle dans le sens trigonometrique. */
		private double angle;

		/**
		 * Constructeur de la classe Direction.
		 * 
		 * @param angle
		 *            an angle
		 */
		private Direction(double angle) {
			// Each constant fixes its angle once; NORTH is π/2, EAST is π and SOUTH is 3π/2.
			this.angle = angle;
		}

		/**
		 * Gets the angle in trigonometric way.
		 * 
		 * @return valeur de l'angle
		 */
		public double getAngle() {
			return this.angle;
		}
	}

	/**
	 * Constructeur de la classe AngleRadian.
	 * 
	 * @param angle
	 *            une direction
	 */
	public AngleRadian(final Direction angle) {
		this.angle = angle.getAngle();
	}

	/**
	 * Constructeur de la classe AngleRadian.
	 * 
	 * @param angle
	 *            une valeur pour son angle
	 */
	public AngleRadian(final double angle) {
		this.angle = angle;
	}

	/**
	 * Verifi si on va vers la droite.
	 * 
	 * @return true si l'angle est bon, false sinon
	 */
	public boolean isVersDroite() {
		// True in the quarter-turns on either side of WEAST (0). Exactly π/2 or 3π/2 counts as
		// neither right nor left.
		if ((this.angle < Direction.NORTH.getAngle())
				|| (this.angle > Direction.SOUTH.getAngle())) {
			return true;
		}
		return false;
	}

	/**
	 * Verifi si on va vers la gauche.
	 * 
	 * @return true si l'angle est bon, false sinon
	 */
	public boolean isVersGauche() {
		// True strictly between π/2 and 3π/2, around EAST. The boundary angles return false here
		// as well.
		if ((this.angle > Direction.NORTH.getAngle())
				&& (this.angle < Direction.SOUTH.getAngle())) {
			return true;
		}
		return false;
	}

	/**
	 * Verifi si on va vers le haut.
	 * 
	 * @return true si l'angle est bon, false sinon
	 */
	public boolean isVersHaut() {
		// True strictly between WEAST (0) and EAST (π), around NORTH. The boundary angles return
		// false, as WEAST is neither up nor down.
		if ((this.angle > Direction.WEAST.getAngle())
				&& (this.angle < Direction.EAST.getAngle())) {
			return true;
		}
		return false;
	}

	/**
	 * Verifi si on va vers le bas.
	 * 
	 * @return true si l'angle est bon, false sinon
	 */
	public boolean isVersBas() {
		// True for any angle above π, including values of 2π and above.
		if (this.angle > Direction.EAST.getAngle()) {
			return true;
		}
		return false;
	}

	/**
	 * Gets the valeur de l'angle.
	 * 
	 * @return an angle
	 */
	public double getAngle() {
		return this.angle;
	}

	/**
	 * Sets the valeur de l'angle.
	 * 
	 * @param angle
	 *            an angle
	 */
	public void setAngle(final double angle) {
		this.angle = angle;
	}
}
