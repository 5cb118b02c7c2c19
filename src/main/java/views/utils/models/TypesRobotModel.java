/*
 * Backs an editable Swing table of robot types, using clones of the types held by the
 * Configuration singleton. The motorisation column travels as a name. The table receives the
 * motricité's name, and an edited name is resolved back to a TypeMotricite through
 * Configuration.findTypeMotriciteByName. Rows are added or removed with row events fired, and
 * validerChangements gives the working list to Configuration.updateTypesRobot.
 */
package views.utils.models;

import controllers.Configuration;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import metier.TypeMotricite;
import metier.TypeRobot;

public class TypesRobotModel extends AbstractTableModel{
    
    /**
     * One TypeRobot per row, in the order Configuration held them at construction.
     */
    private List<TypeRobot> listeTypesRobot;
    /**
     * Positions here must match the switch cases in getValueAt and setValueAt. getColumnClass
     * matches on these exact strings.
     */
    private final String[] columns = {"Nom", "Couleur", "Puissance Moteur", "Puissance Canon", "Capacité Réservoir", "Motorisation"};

    public TypesRobotModel(){
        listeTypesRobot = new ArrayList<>();
        int nbTypesRobot = Configuration.getInstance().getListeTypeRobot().size();
        for(int i =0; i < nbTypesRobot; i++){
            listeTypesRobot.add(Configuration.getInstance().getListeTypeRobot().get(i).clone());
        }
    }
    
    @Override
    public Class getColumnClass(int columnIndex){
        // Chosen by header: Couleur is Color, Motorisation is TypeMotricite, Nom is String, and
        // the power and capacity columns fall through to Integer.
        if(getColumnName(columnIndex).equals("Couleur")){
            return Color.class;
        }
        else if(getColumnName(columnIndex).equals("Motorisation")){
            return TypeMotricite.class;
        }
        else if(getColumnName(columnIndex).equals("Nom")){
            return String.class;
        }
        else{
            return Integer.class;
        }
    }
    
    @Override
    public int getRowCount() {
        return listeTypesRobot.size();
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
        TypeRobot type = listeTypesRobot.get(rowIndex);
        switch(columnIndex){
            case 0:
                return type.getNom();
            case 1:
                return type.getCouleur();
            case 2:
                return type.getPuissanceMoteur();
            case 3:
                return type.getPuissanceCanon();
            case 4:
                return type.getCapaciteReservoir();
            case 5:
                // Gives the motricité's name rather than the object, which is the form setValueAt
                // expects back for column 5.
                return type.getMotricite().getNom();
            default:
                return null;
        }
    }

    public void ajouterTypeRobot(){
        int taille = listeTypesRobot.size();
        // A new robot is blue, uses the first configured motricité and starts its three numeric
        // values at 0. With no motricité configured, get(0) throws before any row is added.
        listeTypesRobot.add(new TypeRobot("Nom", Color.BLUE, Configuration.getInstance().getListeTypeMotricite().get(0), 0, 0, 0));
        fireTableRowsInserted(taille, taille);
    }
    
    public void supprimerTypeRobot(int rowIndex){
        listeTypesRobot.remove(rowIndex);
        fireTableRowsDeleted(rowIndex, rowIndex);
    }
    
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex){
        return true;
    }
    
     @Override
    public void setValueAt(Object val, int rowIndex, int columnIndex) {
        // A failed cast is caught and printed, and the row keeps its value.
        try{
            switch(columnIndex){
                case 0:
                    listeTypesRobot.get(rowIndex).setNom(String.valueOf(val));
                    break;
                case 1:
                    listeTypesRobot.get(rowIndex).setCouleur((Color)val);
                    break;
                case 2:
                    listeTypesRobot.get(rowIndex).setPuissanceMoteur((Integer)val);
                    break;
                case 3:
                    listeTypesRobot.get(rowIndex).setPuissanceCanon((Integer)val);
                    break;
                case 4:
                    listeTypesRobot.get(rowIndex).setCapaciteReservoir((Integer)val);
                    break;
                case 5:
                    // The name is looked up in Configuration, not in an unsaved motricité list. A
                    // null result leaves the robot's current motricité in place.
                    TypeMotricite typeMoteur = Configuration.getInstance().findTypeMotriciteByName((String)val);
                    if(typeMoteur != null){
                        listeTypesRobot.get(rowIndex).setMotricite(typeMoteur);
                    }
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();          
        }
    }
    
    public void validerChangements(){
        // Passes the working list itself to Configuration.
        Configuration.getInstance().updateTypesRobot(listeTypesRobot);
    }        
}
