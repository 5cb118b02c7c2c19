/*
 * Table model that pairs each terrain type configured in the Configuration singleton with its
 * behaviour under the motorisation selected in the combo box. Column 0 reads the terrain name, and
 * column 1 reads and writes the behaviour in the TypesMotriciteModel by the selected combo index
 * and the row index. Row order must therefore follow the configured list order. A listener on the
 * combo box fires a full data change on each of its actions, so the table redraws for the new
 * motorisation.
 */
package views.utils.models;

import controllers.Configuration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.table.AbstractTableModel;

import transverse.infos.ITypeMotricite;

/**
 * One row per configured terrain type, with the behaviour on it of the motorisation selected in
 * the combo box; the table follows a new selection there.
 */
public class ComportementTypeTerrainModel extends AbstractTableModel {

    private TypesMotriciteModel typesMotriciteModel;
    /**
     * Its selected index is the motorisation index for every read and write, so it must list
     * motorisations in the same order as the TypesMotriciteModel.
     */
    private JComboBox motorisations;
    private final String[] columns = {"Type de terrain", "Comportement"};

    public ComportementTypeTerrainModel(TypesMotriciteModel model, JComboBox motorisations){
        this.typesMotriciteModel = model;
        this.motorisations = motorisations;
        motorisations.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                fireTableDataChanged();
            }
        });
    }

    @Override
    public Class getColumnClass(int columnIndex){
        if(columnIndex == 1){
            // Giving the enum class lets the table pick a renderer or editor registered for that
            // class in the behaviour column.
            return ITypeMotricite.ComportementSurTerrain.class;
        }
        return String.class;
    }

    @Override
    public int getRowCount() {
        // No row while the combo box is empty, as it is while refreshComboBoxMotorisation refills it.
        if(motorisations.getSelectedIndex() < 0){
            return 0;
        }
        return Configuration.getInstance().getListeTypeCase().size();
    }

    @Override
    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int column){
        return columns[column];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if(columnIndex == 0){
            return Configuration.getInstance().getListeTypeCase().get(rowIndex).getNom();
        }
        // A behaviour cell is looked up by motorisation index and terrain row; this is called only
        // for rows that getRowCount allows, so the selected index is not negative here.
        return typesMotriciteModel.getComportementSurTerrain(motorisations.getSelectedIndex(), rowIndex);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex){
        // Terrain names are fixed here; only the behaviour column can be edited.
        return columnIndex == 1;
    }

    @Override
    public void setValueAt(Object val, int rowIndex, int columnIndex) {
        typesMotriciteModel.setComportementSurTerrain(motorisations.getSelectedIndex(), rowIndex,
                (ITypeMotricite.ComportementSurTerrain)val);
    }
}
