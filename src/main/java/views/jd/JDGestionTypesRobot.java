/*
 * An editable table of robot types backed by TypesRobotModel, with buttons to add a type, delete
 * the selected types and open the motricité dialog. Colours, motricité types and integers get
 * custom editors by column class. ok() commits through validerChangements and hides; quit() only
 * hides. repaintTableau is called back by the motricité dialog after that dialog commits. The
 * constructor only packs; the caller shows the dialog.
 */
package views.jd;

import controllers.Configuration;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import metier.TypeMotricite;

import views.ViewHelper;
import views.utils.ColorCellEditor;
import views.utils.ColorCellRenderer;
import views.utils.IntegerCellEditor;
import views.utils.TypeMoteurCellEditor;
import views.utils.models.TypesRobotModel;

public class JDGestionTypesRobot extends JDPattern{

    JTable table;
    Window parent;
    TypesRobotModel typesRobotModel;

    public JDGestionTypesRobot(Window w_parent){
        super(w_parent, "JoeExtinctor - Gérer les types de robot");

        setResizable(true);

        typesRobotModel = new TypesRobotModel();
        table = new JTable(typesRobotModel);
        table.setDefaultRenderer(Color.class, new ColorCellRenderer());
        table.setDefaultEditor(Color.class, new ColorCellEditor());
        // Motricité cells use TypeMoteurCellEditor; repaintTableau replaces this instance later.
        table.setDefaultEditor(TypeMotricite.class, new TypeMoteurCellEditor());
        table.setDefaultEditor(Integer.class, new IntegerCellEditor());

        jp_contenu.add(new JScrollPane(table));

        JButton ajouter = new JButton("Ajouter");
        ajouter.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // A robot type can only be added when Configuration holds at least one motricité
                // type; otherwise an error is shown and nothing is added.
                if(Configuration.getInstance().getListeTypeMotricite().isEmpty()){
                    ViewHelper.derror(JDGestionTypesRobot.this.parent, "Aucune motricité disponible", "Vous devez créer au moins un type de motricité pour pouvoir ajouter un type de robot");
                }else typesRobotModel.ajouterTypeRobot();
            }
        });
        JButton supprimer = new JButton("Supprimer");
        supprimer.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int[] selection = table.getSelectedRows();
                if(selection.length != 0) {
                    // Deleting from the last selected row backwards keeps the remaining selected
                    // indices pointing at the rows the user picked.
                    for (int i = selection.length - 1; i >= 0; i--) {
                        typesRobotModel.supprimerTypeRobot(selection[i]);
                    }
                }
                else ViewHelper.derror(JDGestionTypesRobot.this.parent, "Aucun type à supprimer", "Vous devez selectionner au moins un type de robot pour la suppression");
            }
        });
        JButton gererMotricite = new JButton("Motricités");
        gererMotricite.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Each click builds and shows a new motricité dialog with this dialog as its
                // parent, so its ok() can call back repaintTableau.
                new JDGestionTypesMotricite(JDGestionTypesRobot.this).setVisible(true);
            }
        });
        JPanel panelBoutons = new JPanel();
        panelBoutons.add(ajouter);
        panelBoutons.add(supprimer);
        panelBoutons.add(gererMotricite);
        jp_contenu.add(panelBoutons);

        pack();
    }

    /**
     * Installs a freshly built TypeMoteurCellEditor for motricité columns, replacing the one set
     * in the constructor after motricité types have been committed.
     */
    public void repaintTableau(){
        table.setDefaultEditor(TypeMotricite.class, new TypeMoteurCellEditor());
    }

    @Override
    protected void ok() {
        // Robot type edits are handed on only here, before hiding; quit() alone skips this call.
        typesRobotModel.validerChangements();
        quit();
    }

    @Override
    protected void quit() {
        setVisible(false);
    }
}
