package transverse.infos;

/**
 * Classic manager; adds nothing to the abstract manager contract.
 */
public interface IManagerClassique extends IManagerAbstract {

	/*
	 * A priori pas de nouvelles methodes
	 */

}
