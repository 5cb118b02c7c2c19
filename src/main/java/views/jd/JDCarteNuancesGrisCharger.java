/*
 * A dialog that collects a grayscale image path, the grid width and height in cells, and the cell
 * size in metres, then builds a map from the image. The map uses the terrain types from
 * Configuration and is handed to JoeExtinctor through majCarte. The Parcourir button fills the
 * path field from a file chooser filtered to png files. The dialog is built, packed and shown in
 * its constructor. It closes only when a map has been built.
 */
package views.jd;

import controllers.Configuration;
import controllers.JoeExtinctor;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import metier.interfaces.IChangeableCarte;

import utilitaires.CarteNuancesDeGris;

import views.ViewHelper;
import views.jf.JFPrincipal;

public class JDCarteNuancesGrisCharger extends JDPattern{

    private JTextField jtf_nomFichier;
    private JButton jb_parcourir;

    private JTextField jtf_largeur;

    private JTextField jtf_hauteur;

    private JTextField jtf_dimension;

    /**
     * pack() runs before setVisible(true) so the dialog opens sized to the four rows added to
     * jp_contenu.
     */
    public JDCarteNuancesGrisCharger(JFPrincipal w_parent)  {
        super(w_parent, "Charger carte nuances de gris");

        JPanel jp_carte = new JPanel();
        jp_carte.setLayout(new BoxLayout(jp_carte, BoxLayout.X_AXIS));
        JLabel jl_carte = new JLabel("Chemin de la carte à importer : ");
        jp_carte.add(jl_carte);
        jtf_nomFichier = new JTextField(30);
        jb_parcourir = new JButton("Parcourir");
        jb_parcourir.addActionListener(this);
        jp_carte.add(jtf_nomFichier);
        jp_carte.add(jb_parcourir);

        JPanel jp_largeur = new JPanel();
        jp_largeur.setLayout(new BoxLayout(jp_largeur, BoxLayout.X_AXIS));
        JLabel jl_largeur = new JLabel("Nombre de cases en largeur : ");
        jp_largeur.add(jl_largeur);
        jtf_largeur = new JTextField(10);
        jp_largeur.add(jtf_largeur);

        JPanel jp_hauteur = new JPanel();
        jp_hauteur.setLayout(new BoxLayout(jp_hauteur, BoxLayout.X_AXIS));
        JLabel jl_hauteur = new JLabel("Nombre de cases en hauteur : ");
        jp_hauteur.add(jl_hauteur);
        jtf_hauteur = new JTextField(10);
        jp_hauteur.add(jtf_hauteur);

        JPanel jp_dimension = new JPanel();
        jp_dimension.setLayout(new BoxLayout(jp_dimension, BoxLayout.X_AXIS));
        JLabel jl_dimension = new JLabel("Dimension des cases en mètre : ");
        jp_dimension.add(jl_dimension);
        jtf_dimension = new JTextField(10);
        jp_dimension.add(jtf_dimension);

        jp_contenu.add(jp_carte);
        jp_contenu.add(jp_largeur);
        jp_contenu.add(jp_hauteur);
        jp_contenu.add(jp_dimension);


        pack();
        setVisible(true);
    }

    @Override
    protected void ok() {
        String chemin = jtf_nomFichier.getText();
        // A bad path sets chemin to null instead of returning, which blocks map creation at the
        // final test while the numeric fields are still reported.
        if(chemin.equals("") || chemin == null || !new File(chemin).exists()){
            ViewHelper.derror(JDCarteNuancesGrisCharger.this, "Fichier introuvable", "Le fichier indiqué est introuvable!");
            chemin = null;
        }

        // -1 stays as a failure marker when parsing throws; text such as "abc" or "99999999999",
        // which overflows int, leaves it at -1, while "-3" parses but is rejected by the > 0 test
        // below.
        int largeur = -1;
        try{
            largeur = Integer.parseInt(jtf_largeur.getText());
            if(largeur <= 0) ViewHelper.derror(JDCarteNuancesGrisCharger.this, "Erreur largeur", "La largeur doit être un entier positif!");
        }catch(NumberFormatException e) {
            ViewHelper.derror(JDCarteNuancesGrisCharger.this, "Erreur largeur", "La largeur doit être un entier positif!");
        }

        int hauteur = -1;
        try{
            hauteur = Integer.parseInt(jtf_hauteur.getText());
            if(hauteur <= 0) ViewHelper.derror(JDCarteNuancesGrisCharger.this, "Erreur hauteur", "La hauteur doit être un entier positif!");
        }catch(NumberFormatException e) {
            ViewHelper.derror(JDCarteNuancesGrisCharger.this, "Erreur hauteur", "La hauteur doit être un entier positif!");
        }

        int dimensionCases = -1;
        try{
            dimensionCases = Integer.parseInt(jtf_dimension.getText());
            if(dimensionCases <= 0) ViewHelper.derror(JDCarteNuancesGrisCharger.this, "Erreur dimension cases", "La dimension des cases doit être un entier positif!");
        }catch(NumberFormatException e) {
            ViewHelper.derror(JDCarteNuancesGrisCharger.this, "Erreur dimension cases", "La dimension des cases doit être un entier positif!");
        }

        // Only when all four inputs passed is the map built; otherwise the dialog stays open with
        // the user's entries intact.
        if(chemin != null && largeur > 0 && hauteur > 0 && dimensionCases > 0) {
            IChangeableCarte carte = new CarteNuancesDeGris().obtenirCarteNuanceDeGris(Configuration.getInstance().getListeTypeCase(), chemin, largeur, hauteur, dimensionCases);
            // A file that is not an image is reported, and the dialog stays open.
            if (carte == null) {
                ViewHelper.derror(JDCarteNuancesGrisCharger.this, "Fichier illisible", "Le fichier indiqué n'est pas une image!");
                return;
            }
            // The new map replaces the current one through the controller singleton before the
            // dialog hides.
            JoeExtinctor.getInstance().majCarte(carte);
            quit();
        }
    }

    @Override
    protected void quit() {
        // Hiding rather than disposing keeps the field contents if the same instance is shown
        // again.
        setVisible(false);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == jb_annuler) {
            quit();
        } else if (event.getSource() == jb_valider) {
            ok();
        }else if(event.getSource() == jb_parcourir){
            // Whatever string ViewHelper.ouvrir returns replaces the path field's text.
            jtf_nomFichier.setText(ViewHelper.ouvrir(JDCarteNuancesGrisCharger.this,"Carte nuances de gris", "png", "Fichier d'image"));
        }
    }
}
