package transverse.infos;

import java.util.List;

/**
 * Read-only view of a terrain type shared by many cases.
 */
public interface ITypeCase {

	/**
	 * Getteur de la liste des cases associées à ce type de case
	 * 
	 * @return List<ICase>
	 */
	List<? extends ICase> get_case();

	/**
	 * Identifier of this terrain type, matching ICase.getIdTypeCase().
	 */
	int getIdTypeCase();

	/**
	 * Getteur de la valeur e l'inflammabilité de ce type de case
	 * 
	 * @return int
	 */
	int getInflammabilite();

	/**
	 * Getteur du nom de ce type de case
	 * 
	 * @return String
	 */

	String getNom();

	/**
	 * Getteur de la texture de ce type de case
	 * 
	 * @return String
	 */

	String getTexture();

	/**
	 * Getteur pour savoir si ce type de case permet le ravitaillement ou pas
	 * 
	 * @return boolean
	 */
	boolean isRavitaillement();

}
