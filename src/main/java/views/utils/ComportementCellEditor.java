/*
 * Table cell editor whose combo box lists every ITypeMotricite.Comportement value.
 */
package views.utils;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

import transverse.infos.ITypeMotricite;

public class ComportementCellEditor extends DefaultCellEditor {

	public ComportementCellEditor() {
		super(new JComboBox(ITypeMotricite.Comportement.values()));
	}
}
