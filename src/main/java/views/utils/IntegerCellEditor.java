package views.utils;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Cell editor that gives an Integer; text that is not a number is handed on as it is, and the
 * table model then keeps the cell's old value.
 */
public class IntegerCellEditor extends DefaultCellEditor {

	public IntegerCellEditor() {
		super(new JTextField());
	}

	@Override
	public Object getCellEditorValue() {
		try {
			// Spaces around the number are trimmed: " 42 " gives 42, while "4 2" or "" stay
			// Strings.
			return Integer.valueOf(((String) super.getCellEditorValue()).trim());
		} catch (NumberFormatException e) {
			return super.getCellEditorValue();
		}
	}
}
