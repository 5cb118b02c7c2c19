/*
 * Abstract role with a sequential id, an integer role code and the list of robot types it covers.
 */
package metier;

import java.util.List;

import transverse.infos.IRole;

public abstract class Role implements IRole {
	private int idRole;
	private int role;
	private List<TypeRobot> typeRobot;
	private static int compteur = 0;

	public Role() {
		// Ids start at 0 and rise by one for each Role created, across all subclasses.
		idRole = compteur++;
	}

	@Override
	public int getIdRole() {
		return idRole;
	}

	@Override
	public int getRole() {
		return role;
	}

	@Override
	public List<TypeRobot> getTypeRobot() {
		return typeRobot;
	}

	public void setIdRole(int idRole) {
		this.idRole = idRole;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public void setTypeRobot(List<TypeRobot> typeRobot) {
		this.typeRobot = typeRobot;
	}

}
