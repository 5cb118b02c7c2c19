package views.utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor showing the colour on a button; a click on it opens a colour chooser.
 */
public class ColorCellEditor extends AbstractCellEditor implements TableCellEditor,
		ActionListener {
	private JButton bouton = new JButton();
	private Color couleur;

	public ColorCellEditor() {
		bouton.addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Cancelling the chooser keeps the colour the cell had.
		Color choisie = JColorChooser.showDialog(bouton, "Couleur", couleur);
		if (choisie != null) {
			couleur = choisie;
		}
		fireEditingStopped();
	}

	@Override
	public Object getCellEditorValue() {
		return couleur;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		// The value must be a Color or null; anything else throws ClassCastException.
		couleur = (Color) value;
		bouton.setBackground(couleur);
		return bouton;
	}
}
