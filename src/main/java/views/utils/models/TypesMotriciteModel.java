/*
 * Backs an editable Swing table of motricité types, using clones of the types held by the
 * Configuration singleton, and also serves per-terrain behaviour to the model built by
 * creerComportementModel. Adding, removing or renaming a row calls refreshComboBoxMotorisation on
 * the owning dialog. Terrain behaviour is addressed by a motricité row index and an index into
 * Configuration's cell type list, which is translated to that cell type's id. validerChangements
 * pushes the working list to Configuration.updateTypesMotricite.
 */
package views.utils.models;

import controllers.Configuration;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import metier.TypeMotricite;

import transverse.infos.ITypeMotricite;

import views.jd.JDGestionTypesMotricite;

public class TypesMotriciteModel extends AbstractTableModel {
    
    private List<TypeMotricite> listeTypesMotricite;
    /**
     * Dialog that is told to refresh after rows are added, removed or renamed. It must not be
     * null, because the calls on it are not guarded.
     */
    private JDGestionTypesMotricite fen;
    private final String[] columns = {"Nom", "Rapport puissance / vitesse", "Comportement amélioration moteur"};

    public TypesMotriciteModel(JDGestionTypesMotricite f){
        fen = f;
        listeTypesMotricite = new ArrayList<>();
        int nbTypesMotricite = Configuration.getInstance().getListeTypeMotricite().size(); 
        for(int i = 0; i < nbTypesMotricite; i++){
            listeTypesMotricite.add(Configuration.getInstance().getListeTypeMotricite().get(i).clone());
        }
    }
    
    @Override
    public Class getColumnClass(int columnIndex){
        // Headers decide the class: the behaviour column reports the Comportement enum, Nom is
        // String, and the ratio column falls through to Integer.
        if(getColumnName(columnIndex).equals("Comportement amélioration moteur")){
            return ITypeMotricite.Comportement.class;
        }else if(getColumnName(columnIndex).equals("Nom")){
            return String.class;
        }else{
            return Integer.class;
        }
    }
    
    @Override
    public int getRowCount() {
        return listeTypesMotricite.size();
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
        TypeMotricite type = listeTypesMotricite.get(rowIndex);
        switch(columnIndex){
            case 0:
                return type.getNom();
            case 1:
                return type.getRapportPuissanceVitesse();
            case 2:
                return type.getComportementAmeliorationMoteur();
            default:
                return null;
        }
    }

    public void ajouterTypeMotricite(){
        int taille = listeTypesMotricite.size();
        // New rows start with the name Nom, AFFINE behaviour and the value 100.
        listeTypesMotricite.add(new TypeMotricite("Nom", ITypeMotricite.Comportement.AFFINE, 100));
        fireTableRowsInserted(taille, taille);
        // The dialog refresh runs after the list change, so anything it reads from this model
        // already includes the new row.
        fen.refreshComboBoxMotorisation();
    }
    
    public void supprimerTypeMotricite(int rowIndex){
        listeTypesMotricite.remove(rowIndex);
        fireTableRowsDeleted(rowIndex, rowIndex);
        fen.refreshComboBoxMotorisation();
    }
    
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex){
        return true;
    }
    
     @Override
    public void setValueAt(Object val, int rowIndex, int columnIndex) {
        // A failed cast is caught and printed, and the row stays unchanged. Only column 0 triggers
        // the dialog refresh.
        try{
            switch(columnIndex){
                case 0:
                    listeTypesMotricite.get(rowIndex).setNom(String.valueOf(val));
                    fen.refreshComboBoxMotorisation();
                    break;
                case 1:
                    listeTypesMotricite.get(rowIndex).setRapportPuissanceVitesse((Integer)val);
                    break;
                case 2:
                    listeTypesMotricite.get(rowIndex).setComportementAmeliorationMoteur((ITypeMotricite.Comportement)val);
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public void validerChangements(){
        Configuration.getInstance().updateTypesMotricite(listeTypesMotricite);
    }        
    
    public TableModel creerComportementModel(JComboBox motorisations){
        return new ComportementTypeTerrainModel(this, motorisations);
    }
    
    public ITypeMotricite.ComportementSurTerrain getComportementSurTerrain(int indexMotricite, int indexTypeTerrain){
        // The terrain index is resolved against Configuration's own cell type list, not any
        // TypesCaseModel working copy. For example, index 2 takes that list's third type and uses
        // its getIdTypeCase() value to pick the chosen motricité's behaviour.
        return listeTypesMotricite.get(indexMotricite).getComportementsSurTerrain().get(Configuration.getInstance().getListeTypeCase().get(indexTypeTerrain).getIdTypeCase());
    }
    
    public void setComportementSurTerrain(int indexMotricite, int indexTypeTerrain, ITypeMotricite.ComportementSurTerrain comportement){
        // Stores the behaviour under the same id lookup as getComportementSurTerrain, so a value
        // set here is read back there for the same pair of indices.
        listeTypesMotricite.get(indexMotricite).setComportementSurTerrain(Configuration.getInstance().getListeTypeCase().get(indexTypeTerrain).getIdTypeCase(), comportement);
    }
    
    public List<TypeMotricite> getListeTypeMotricite(){
        // Returns the working list itself, so a caller sees unsaved edits, and any change it makes
        // fires no table events.
        return listeTypesMotricite;
    }
}
