/*
 * A dialog that asks for a grid width and height in cells and a cell size in metres, with defaults
 * of 20, 20 and 10000. When every value is a positive integer, it builds a new empty Carte and
 * passes it to JoeExtinctor through majCarte. The dialog is built, packed and shown in its
 * constructor. Invalid input leaves it open after showing an error.
 */
package views.jd;

import controllers.JoeExtinctor;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import metier.Carte;
import metier.interfaces.IChangeableCarte;

import views.ViewHelper;
import views.jf.JFPrincipal;

public class JDGenererCarte extends JDPattern{

    private JTextField jtf_largeur;

    private JTextField jtf_hauteur;

    private JTextField jtf_dimension;

    /**
     * The default texts let the user confirm at once and get a 20 by 20 grid of 10000 m cells.
     */
    public JDGenererCarte(JFPrincipal w_parent)  {
        super(w_parent, "Création de la carte");

        JPanel jp_largeur = new JPanel();
        jp_largeur.setLayout(new BoxLayout(jp_largeur, BoxLayout.X_AXIS));
        JLabel jl_largeur = new JLabel("Nombre de cases en largeur : ");
        jp_largeur.add(jl_largeur);
        jtf_largeur = new JTextField("20", 10);
        jp_largeur.add(jtf_largeur);

        JPanel jp_hauteur = new JPanel();
        jp_hauteur.setLayout(new BoxLayout(jp_hauteur, BoxLayout.X_AXIS));
        JLabel jl_hauteur = new JLabel("Nombre de cases en hauteur : ");
        jp_hauteur.add(jl_hauteur);
        jtf_hauteur = new JTextField("20", 10);
        jp_hauteur.add(jtf_hauteur);

        JPanel jp_dimension = new JPanel();
        jp_dimension.setLayout(new BoxLayout(jp_dimension, BoxLayout.X_AXIS));
        JLabel jl_dimension = new JLabel("Dimension des cases en mètre : ");
        jp_dimension.add(jl_dimension);

        jtf_dimension = new JTextField("10000", 10);
        jp_dimension.add(jtf_dimension);

        jp_contenu.add(jp_largeur);
        jp_contenu.add(jp_hauteur);
        jp_contenu.add(jp_dimension);


        pack();
        setVisible(true);
    }

    @Override
    protected void ok() {

        // -1 marks a failed parse: "abc" throws and keeps -1, "0" parses but shows an error, and
        // both fail the final > 0 test.
        int largeur = -1;
        try{
            largeur = Integer.parseInt(jtf_largeur.getText());
            if(largeur <= 0) ViewHelper.derror(JDGenererCarte.this, "Erreur largeur", "La largeur doit être un entier positif!");
        }catch(NumberFormatException e) {
            ViewHelper.derror(JDGenererCarte.this, "Erreur largeur", "La largeur doit être un entier positif!");
        }

        int hauteur = -1;
        try{
            hauteur = Integer.parseInt(jtf_hauteur.getText());
            if(hauteur <= 0) ViewHelper.derror(JDGenererCarte.this, "Erreur hauteur", "La hauteur doit être un entier positif!");
        }catch(NumberFormatException e) {
            ViewHelper.derror(JDGenererCarte.this, "Erreur hauteur", "La hauteur doit être un entier positif!");
        }

        int dimensionCases = -1;
        try{
            dimensionCases = Integer.parseInt(jtf_dimension.getText());
            if(dimensionCases <= 0) ViewHelper.derror(JDGenererCarte.this, "Erreur dimension cases", "La dimension des cases doit être un entier positif!");
        }catch(NumberFormatException e) {
            ViewHelper.derror(JDGenererCarte.this, "Erreur dimension cases", "La dimension des cases doit être un entier positif!");
        }

        // The map is created and sent to the controller before quit(), so a rejected value never
        // replaces the current map.
        if( largeur > 0 && hauteur > 0 && dimensionCases > 0) {
            IChangeableCarte carte = new Carte(largeur, hauteur, dimensionCases);
            JoeExtinctor.getInstance().majCarte(carte);
            quit();
        }

    }


    @Override
    protected void quit() {
        // The dialog is only hidden, keeping the last entered values.
        setVisible(false);
    }


}
