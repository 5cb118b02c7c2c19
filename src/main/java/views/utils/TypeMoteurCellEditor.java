/*
 * Table cell editor whose combo box lists the motor type names from the Configuration singleton,
 * read when the editor is built.
 */
package views.utils;

import controllers.Configuration;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

public class TypeMoteurCellEditor extends DefaultCellEditor {

	public TypeMoteurCellEditor() {
		super(new JComboBox(Configuration.getInstance().getListeNomsTypeMotricite()));
	}
}
