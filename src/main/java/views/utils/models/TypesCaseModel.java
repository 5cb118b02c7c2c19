/*
 * Backs an editable Swing table of terrain cell types, using a working list filled with a clone()
 * of each type held by the Configuration singleton. JTable reads rows through getRowCount and
 * getValueAt and writes edits through setValueAt. ajouterTypeCase and supprimerTypeCase change the
 * list and fire the matching row events. Edits go to the cloned objects and reach Configuration
 * only when validerChangements hands the list to updateTypesCase.
 */
package views.utils.models;

import controllers.Configuration;

import java.awt.Color;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import metier.TypeCase;

public class TypesCaseModel extends AbstractTableModel {
    
    /**
     * Working list with one TypeCase per row, kept in the order Configuration listed them, so a
     * row index is a list index.
     */
    private List<TypeCase> listeTypesCase;
    /**
     * Header order must match the case numbers in getValueAt and setValueAt. getColumnClass
     * matches on these exact strings, so renaming a header changes its column class.
     */
    private final String[] columns = {"Nom", "Image", "Inflamabilité", "Peut ravitailler", "Couleur Nuances de Gris"};

    public TypesCaseModel(){
        listeTypesCase = new ArrayList<>();
        int nbTypesCase = Configuration.getInstance().getListeTypeCase().size();
        for(int i =0; i < nbTypesCase; i++){
            listeTypesCase.add(Configuration.getInstance().getListeTypeCase().get(i).clone());
        }
    }
    
    @Override
    public Class getColumnClass(int columnIndex){
        // Column class is chosen by header text. Any header not named below (here only
        // Inflamabilité) falls through to Integer, which is a Number, so the table uses its
        // numeric renderer and editor.
        if(getColumnName(columnIndex).equals("Couleur Nuances de Gris")){
            return Color.class;
        }else if(getColumnName(columnIndex).equals("Peut ravitailler")){
            return Boolean.class;
        }else if(getColumnName(columnIndex).equals("Nom")){
            return String.class;
        }else if(getColumnName(columnIndex).equals("Image")){
            return Image.class;
        }
        else{
            return Integer.class;
        }
    }
    
    @Override
    public int getRowCount() {
        return listeTypesCase.size();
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
        TypeCase type = listeTypesCase.get(rowIndex);
        switch(columnIndex){
            case 0:
                return type.getNom();
            case 1:
                return type.getTexture();
            case 2:
                return type.getInflammabilite();
            case 3:
                return type.isRavitaillement();
            case 4:
                return type.getNuanceGris();
            default:
                return null;
        }
    }

    public void ajouterTypeCase(){
        // The new row's index is the old size: with 4 rows, the new row is row 4, and that is the
        // index fireTableRowsInserted reports.
        int taille = listeTypesCase.size();
        // Placeholder row: name "Nom", empty texture, 100, false. Its id is the constructor's fresh
        // one from the counter, so it repeats no id of another type, even after a deletion.
        TypeCase tc = new TypeCase("Nom", "", 100, false);
        listeTypesCase.add(tc);
        fireTableRowsInserted(taille, taille);
    }
    
    public void supprimerTypeCase(int rowIndex){
        // An index out of range throws here before any event fires, so listeners never see a
        // deletion that did not happen.
        listeTypesCase.remove(rowIndex);
        fireTableRowsDeleted(rowIndex, rowIndex);
    }
    
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex){
        // Every cell of every row is editable, including the name and image columns.
        return true;
    }
    
     @Override
    public void setValueAt(Object val, int rowIndex, int columnIndex) {
        // A value of the wrong type makes its cast throw ClassCastException, which is caught and
        // printed, so the row keeps its old value. Column 0 uses String.valueOf, so a null becomes
        // the text "null" instead of failing.
        try{
            switch(columnIndex){
                case 0:
                    listeTypesCase.get(rowIndex).setNom(String.valueOf(val));
                    break;
                case 1:
                    listeTypesCase.get(rowIndex).setTexture((String)val);
                    break;
                case 2:
                    listeTypesCase.get(rowIndex).setInflammabilite((Integer)val);
                    break;
                case 3:
                    listeTypesCase.get(rowIndex).setRavitaillement((Boolean)val);
                    break;
                case 4:
                    listeTypesCase.get(rowIndex).setNuanceGris((Color)val);
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();          
        }
    }
    
    public void validerChangements(){
        // Passes the working list itself, so the rows added, removed and edited in this model are
        // what Configuration receives.
        Configuration.getInstance().updateTypesCase(listeTypesCase);
    }        
}
