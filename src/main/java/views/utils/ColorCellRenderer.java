/*
 * Renders a table cell as a label painted in the cell's Color; one label instance is returned for
 * every cell.
 */
package views.utils;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer that fills the cell with its Color.
 */
public class ColorCellRenderer extends JLabel implements TableCellRenderer {

	public ColorCellRenderer() {
		// A JLabel paints no background unless it is opaque, so without this the colour would not
		// show.
		setOpaque(true);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		setBackground((Color) value);
		return this;
	}
}
