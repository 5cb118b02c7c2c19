/*
 * Table cell editor whose combo box offers the images returned by TypeCase.getPossibleImages().
 */
package views.utils;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

import metier.TypeCase;

public class ImageCellEditor extends DefaultCellEditor {

	public ImageCellEditor() {
		super(new JComboBox(TypeCase.getPossibleImages()));
	}
}
