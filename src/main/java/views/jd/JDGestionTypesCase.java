/*
 * An editable table of terrain types backed by TypesCaseModel, with buttons to add a row and to
 * delete the selected rows. Booleans, colours, images and integers get dedicated editors, and
 * booleans and colours dedicated renderers. ok() commits the model through validerChangements and
 * then hides the dialog; quit() only hides it. The constructor packs the dialog but does not show
 * it, so the caller must make it visible.
 */
package views.jd;

import java.awt.Color;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import views.ViewHelper;
import views.utils.BooleanCellEditor;
import views.utils.BooleanCellRenderer;
import views.utils.ColorCellEditor;
import views.utils.ColorCellRenderer;
import views.utils.ImageCellEditor;
import views.utils.IntegerCellEditor;
import views.utils.models.TypesCaseModel;

public class JDGestionTypesCase extends JDPattern {
    JTable table;
    Window parent;
    TypesCaseModel typesCaseModel;

    public JDGestionTypesCase(Window w_parent){
        super(w_parent, "JoeExtinctor - Gérer les types de terrain");

        setResizable(true);

        typesCaseModel = new TypesCaseModel();
        table = new JTable(typesCaseModel);
        // JTable picks these editors and renderers by the column class the model reports, so a
        // column only uses them if the model declares that class.
        table.setDefaultRenderer(Boolean.class, new BooleanCellRenderer());
        table.setDefaultEditor(Boolean.class, new BooleanCellEditor());
        table.setDefaultRenderer(Color.class, new ColorCellRenderer());
        table.setDefaultEditor(Color.class, new ColorCellEditor());
        table.setDefaultEditor(Image.class, new ImageCellEditor());
        table.setDefaultEditor(Integer.class, new IntegerCellEditor());

        jp_contenu.add(new JScrollPane(table));

        JButton ajouter = new JButton("Ajouter");
        ajouter.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                typesCaseModel.ajouterTypeCase();
            }
        });
        JButton supprimer = new JButton("Supprimer");
        supprimer.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int[] selection = table.getSelectedRows();
                if(selection.length != 0){
                    // Rows are removed from the highest selected index down; with rows 1 and 3
                    // selected, removing 1 first would shift the old row 3 to index 2 and the
                    // second call would hit the wrong row.
                    for(int i=selection.length-1; i>=0; i--) {
                        typesCaseModel.supprimerTypeCase(selection[i]);
                    }
                }else ViewHelper.derror(parent, "Aucun type à supprimer", "Vous devez selectionner au moins un type de terrain pour la suppression");
            }
        });
        JPanel panelBoutons = new JPanel();
        panelBoutons.add(ajouter);
        panelBoutons.add(supprimer);
        jp_contenu.add(panelBoutons);

        pack();
    }

    /**
     * Notifies the table that every row from 0 to the row count changed, so the cells are redrawn
     * from the model.
     */
    public void repaintTableau(){
        typesCaseModel.fireTableRowsUpdated(0, typesCaseModel.getRowCount());
    }

    @Override
    protected void ok() {
        // The commit happens before hiding, so the model's edits are handed on only through this
        // button.
        typesCaseModel.validerChangements();
        quit();
    }

    @Override
    protected void quit() {
        setVisible(false);
    }

}
