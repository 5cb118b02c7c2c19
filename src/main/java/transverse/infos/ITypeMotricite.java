package transverse.infos;

import java.util.List;

/**
 * Motricity of robot types: how speed scales with engine power and how terrain affects movement.
 */
public interface ITypeMotricite {

	public enum Comportement {
		AFFINE, CARRE, LN;
	}

	public enum ComportementSurTerrain {
		Normal, Ralenti, Impossible
	}

	/**
	 * Curve used when the engine is improved: affine, square or logarithmic.
	 */
	Comportement getComportementAmeliorationMoteur();

	int getIdTypeMotricite();

	String getNom();

	/**
	 * Ratio between engine power and speed, as an int.
	 */
	int getRapportPuissanceVitesse();

	/**
	 * Getteur des types de robots ayant cette motricité
	 * 
	 * @return List<ITypeRobot>
	 */

	List<? extends ITypeRobot> getTypeRobot();

}
