/*
 * Table cell editor that edits a cell through a check box.
 */
package views.utils;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;

public class BooleanCellEditor extends DefaultCellEditor {

	public BooleanCellEditor() {
		super(new JCheckBox());
	}
}
