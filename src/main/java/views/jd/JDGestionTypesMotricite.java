/*
 * A two-tab dialog, opened from JDGestionTypesRobot, for editing motricité types. The Propriétés
 * tab holds a table on TypesMotriciteModel with add and delete buttons. The Comportement tab holds
 * a motorisation combo box and a table whose model gets that same TypesMotriciteModel and the
 * combo box, so both tabs work on one set of types. ok() commits the model, asks the parent robot
 * dialog to rebuild its motricité editor, and hides. The constructor only packs; the caller shows
 * the dialog.
 */
package views.jd;

import controllers.Configuration;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import metier.TypeMotricite;

import transverse.infos.ITypeMotricite;

import views.ViewHelper;
import views.utils.ComportementCellEditor;
import views.utils.ComportementSurTerrainCellEditor;
import views.utils.IntegerCellEditor;
import views.utils.models.ComportementTypeTerrainModel;
import views.utils.models.TypesMotriciteModel;

public class JDGestionTypesMotricite extends JDPattern {
    private JTable tableTypesMoteur;
    private JComboBox motorisations;
    private JDGestionTypesRobot parent;
    private JTable tableComportementTypeTerrain;
    TypesMotriciteModel typesMotriciteModel;

    public JDGestionTypesMotricite(JDGestionTypesRobot w_parent){
        super(w_parent, "JoeExtinctor - Gérer les types de robot");

        setResizable(true);

        this.parent = w_parent;

        // The model gets a reference to this dialog.
        typesMotriciteModel = new TypesMotriciteModel(this);
        tableTypesMoteur = new JTable(typesMotriciteModel);
        // Cells of the Comportement class and Integer cells get custom editors, chosen by the
        // column class the model reports.
        tableTypesMoteur.setDefaultEditor(ITypeMotricite.Comportement.class, new ComportementCellEditor());
        tableTypesMoteur.setDefaultEditor(Integer.class, new IntegerCellEditor());

        JPanel panelProprietes = new JPanel();
        panelProprietes.setLayout(new BorderLayout());
        panelProprietes.add(new JScrollPane(tableTypesMoteur));
        JButton ajouter = new JButton("Ajouter");
        ajouter.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                typesMotriciteModel.ajouterTypeMotricite();
            }
        });
        JButton supprimer = new JButton("Supprimer");
        supprimer.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int[] selection = tableTypesMoteur.getSelectedRows();
                if(selection.length != 0) {
                    // Rows are deleted from the highest selected index down, so earlier deletions
                    // never shift the rows still waiting to be removed.
                    for (int i = selection.length - 1; i >= 0; i--) {
                        typesMotriciteModel.supprimerTypeMotricite(selection[i]);
                    }
                }else ViewHelper.derror(parent, "Aucun type à supprimer", "Vous devez selectionner au moins un type de motricité pour la suppression");
            }
        });
        JPanel panelBoutons = new JPanel();
        panelBoutons.add(ajouter);
        panelBoutons.add(supprimer);
        panelProprietes.add(panelBoutons, BorderLayout.SOUTH);


        JPanel panelComportement = new JPanel();
        panelComportement.setLayout(new BorderLayout());
        // The combo's first contents come from the names in Configuration, while
        // refreshComboBoxMotorisation later rebuilds it from the model's own list.
        motorisations = new JComboBox<>(Configuration.getInstance().getListeNomsTypeMotricite());
        motorisations.setSelectedIndex(0);
        motorisations.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        panelComportement.add(ViewHelper.inputs(new JLabel[] {new JLabel("Motorisation : ")},
                new JComboBox[] {motorisations}), BorderLayout.NORTH);

        // The behaviour table receives the combo box itself, not a copy of its current value.
        tableComportementTypeTerrain = new JTable(new ComportementTypeTerrainModel(typesMotriciteModel,motorisations));
        // Only cells of the ComportementSurTerrain class use this editor.
        tableComportementTypeTerrain.setDefaultEditor(ITypeMotricite.ComportementSurTerrain.class, new ComportementSurTerrainCellEditor());
        panelComportement.add(new JScrollPane(tableComportementTypeTerrain));

        JTabbedPane onglets = new JTabbedPane();
        onglets.addTab("Propriétés", panelProprietes);
        onglets.addTab("Comportement", panelComportement);
        jp_contenu.add(onglets);


        pack();
    }

    /**
     * Clears the combo and refills it with each type name in the model's list order, so the items
     * match the types being edited, including unsaved additions and deletions.
     */
    public void refreshComboBoxMotorisation(){
        motorisations.removeAllItems();
        for(TypeMotricite elt : typesMotriciteModel.getListeTypeMotricite()){
            motorisations.addItem(elt.getNom());
        }
    }

    @Override
    protected void ok() {
        // The commit comes first so that the parent's repaintTableau builds its motricité editor
        // after the new types are in place.
        typesMotriciteModel.validerChangements();
        parent.repaintTableau();
        quit();
    }

    @Override
    protected void quit() {
        // The dialog is only hidden; the robot dialog creates a new instance on each click of its
        // Motricités button.
        setVisible(false);
    }
}
