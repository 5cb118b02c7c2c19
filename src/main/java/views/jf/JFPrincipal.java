package views.jf;

import controllers.SimulationController;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import views.interfaces.IClickableCarteListener;
import views.jp.JPCarte;
import views.jp.JPPrincipalEdition;
import views.jp.JPPrincipalPlacement;
import views.jp.JPPrincipalSimulation;

/**
 * Cette classe permet d'afficher une fenetre comprenant trois onglets
 * ("placement", "édition" et "simulation"), le menu et la carte.
 */
public class JFPrincipal extends JFrame {

    /** Le menu */
    private JMenuBar menu = new JMenuBar();

    /** Le premier sous-menu du menu */
    private JMenu fichier = new JMenu("Fichier");

    /** Element du sous-menu fichier */
    private JMenuItem ouvrir = new JMenuItem("Ouvrir");

    /** Element du sous-menu fichier */
    private JMenuItem enregistrer = new JMenuItem("Enregistrer");

    /** Element du sous-menu fichier */
    private JMenuItem enregistrer_sous = new JMenuItem("Enregistrer sous");

    /** Element du sous-menu fichier */
    private JMenuItem quitter = new JMenuItem("Quitter");

    /** Le deuxieme sous-menu du menu */
    private JMenu aide = new JMenu("Aide");

    /** Le jpanel contenant le titre. */
    private JPanel jp_titre;

    /** Le jpanel graphique. */
    private JPCarte carte = new JPCarte(
            SimulationController.getInstance().getCarte());

    /** Le jpanel avec au centre la carte et à l'est les onglets */
    private JPanel jp_principal = new JPanel();

    /** Le jtabbedPane avec les différents onglets. */
    private JTabbedPane jt_onglets = new JTabbedPane();

    /**
     * Constructeur.
     */
    public JFPrincipal() {
        super("JoeExtinctor");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        /** Création du menu. */
        menu.add(fichier);
        menu.add(aide);
        fichier.add(ouvrir);
        fichier.add(enregistrer);
        fichier.add(enregistrer_sous);
        fichier.add(quitter);
        quitter.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Ends the program, as closing the window does.
                System.exit(0);
            }
        });

        /** Construction du Panel contenant le titre. */
        jp_titre = new JPanel(new BorderLayout());
        jp_titre.setBorder(new TitledBorder("Carte"));
        JScrollPane jsp_carte = new JScrollPane(carte);
        jsp_carte.setBorder(new EmptyBorder(5, 5, 5, 5));
        jp_titre.add(jsp_carte, BorderLayout.CENTER);

        JScrollPane jsp_placement = new JScrollPane(
                new JPPrincipalPlacement(this, carte));
        JScrollPane jsp_edition = new JScrollPane(
                new JPPrincipalEdition(this, carte));
        JScrollPane jsp_simulation = new JScrollPane(new JPPrincipalSimulation(
                this));

        jt_onglets.addTab("Placement", jsp_placement);
        jt_onglets.addTab("Edition", jsp_edition);
        jt_onglets.addTab("Simulation", jsp_simulation);

        jp_principal.setLayout(new BorderLayout());
        add(jp_principal);
        // The map shows in the titled scroll panel built above, as majCarte shows it.
        jp_principal.add(jp_titre, BorderLayout.CENTER);
        jp_principal.add(jt_onglets, BorderLayout.EAST);

        setJMenuBar(menu);
        pack();
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        setVisible(true);
    }

    /**
     * Permet de mettre à jour la carte de la fenêtre.
     */
    public void majCarte() {
        // Listeners are carried over to the new map panel so clicks keep reaching the tabs that
        // registered on the old one.
        List<IClickableCarteListener> listenersCarte = carte.getListeners();
        // The old panel stops listening to the map, whose size may have changed.
        SimulationController.getInstance().getCarte().removeListener(carte);

        carte = new JPCarte(SimulationController.getInstance().getCarte());
        carte.setListeners(listenersCarte);

        jp_titre = new JPanel(new BorderLayout());
        jp_titre.setBorder(new TitledBorder("Carte"));
        JScrollPane jsp_carte = new JScrollPane(carte);
        jsp_carte.setBorder(new EmptyBorder(5, 5, 5, 5));
        jp_titre.add(jsp_carte, BorderLayout.CENTER);

        // The panel is emptied and rebuilt instead of swapping one child; the same tabs are
        // reattached so their state is kept.
        jp_principal.removeAll();
        jp_principal.setLayout(new BorderLayout());
        add(jp_principal);
        jp_principal.add(jp_titre, BorderLayout.CENTER);
        jp_principal.add(jt_onglets, BorderLayout.EAST);

        // setVisible on an already visible frame is used here to show the rebuilt content.
        setVisible(true);
    }

    /**
     * Permet de mettre à jour la carte de la fenetre avec celle associée au
     * simulateur.
     */
    public void reload() {
        // Refreshes the existing map panel without replacing it, unlike majCarte.
        carte.reload();
    }

    /**
     * Méthode qui retourne l'indice de l'onglet sélectionné.
     * 
     * @return int, l'indice de l'onglet sélectionné
     */
    public int getOngletSelectionne() {
        return jt_onglets.getSelectedIndex();
    }
}
