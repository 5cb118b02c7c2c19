package views.utils;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer that shows Boolean values as a checkbox.
 */
public class BooleanCellRenderer extends JCheckBox implements TableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// Only Boolean.TRUE ticks the box; null and any other value leave it unticked.
		setSelected(Boolean.TRUE.equals(value));
		// One component paints every cell, so its state is set on every call.
		return this;
	}
}
