/*
 * Table cell editor whose combo box lists every ITypeMotricite.ComportementSurTerrain value.
 */
package views.utils;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

import transverse.infos.ITypeMotricite;

public class ComportementSurTerrainCellEditor extends DefaultCellEditor {

	public ComportementSurTerrainCellEditor() {
		super(new JComboBox(ITypeMotricite.ComportementSurTerrain.values()));
	}
}
