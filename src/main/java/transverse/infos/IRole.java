package transverse.infos;

import java.util.List;

/**
 * Role shared by robot types; the Type enum lists the firefighter and resupply roles.
 */
public interface IRole {

	public enum Type {
		ROLE_POMPIER, ROLE_RAVITALLEUR;
	}

	/**
	 * Identifier of this role.
	 */
	int getIdRole();

	/**
	 * Getteur du role
	 * 
	 * @return int
	 */
	int getRole();

	/**
	 * Getteur des types de robots ayant ce role
	 * 
	 * @return List<ITypeRobot>
	 */
	List<? extends ITypeRobot> getTypeRobot();

}
