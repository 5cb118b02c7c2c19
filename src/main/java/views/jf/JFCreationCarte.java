package views.jf;

import controllers.Configuration;
import controllers.JoeExtinctor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BoxLayout;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import metier.Carte;
import metier.interfaces.IChangeableCarte;

import utilitaires.CarteNuancesDeGris;

import views.ViewHelper;

/**
 * Cette classe permet d'afficher une fenetre de création de carte. Elle
 * comprend un champ pour la saisie du chemin de chargement de l'image de la
 * carte et des champs pour la saisie des dimensions. Elle comprend également
 * des boutons " Valider", " Annuler" et " Parcourir".
 */
public class JFCreationCarte extends JFrame implements ActionListener {
	/** Le champ permettant de spécifier à l'utilisateur le nom du fichier */
	private JTextField jtf_nomFichier;

	/** Le bouton permettant de parcourir les fichiers */
	private JButton jb_parcourir;

	/** Le champ permettant la saisie de la largeur */
	private JTextField jtf_largeur;

	/** Le champ permettant la saisie de la hauteur */
	private JTextField jtf_hauteur;

	/** Le champ permettant la saisie de la dimension des cases */
	private JTextField jtf_dimension;

	/** Le bouton de validation */
	private JButton jb_valider;

	/** Le bouton d'annulation */
	private JButton jb_annuler;

	/** Le jpanel pour les boutons d'annulation et de validation */
	private JPanel jp_bas;

	/**
	 * Constructeur.
	 */
	public JFCreationCarte() {
		super("Création de la carte");
		// Un bouton option avec un label ainsi qu'un champ
		JPanel jp_general = new JPanel();
		jp_general.setLayout(new BoxLayout(jp_general, BoxLayout.Y_AXIS));

		// On instancie les différents éléments de la fenetre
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

		// le panel contenant les boutons valider / annuler
		jp_bas = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jb_valider = new JButton("Valider");
		jb_valider.addActionListener(this);
		jb_annuler = new JButton("Annuler");
		jb_annuler.addActionListener(this);
		jp_bas.add(jb_valider);
		jp_bas.add(jb_annuler);
		add(jp_bas, BorderLayout.SOUTH);

		final JFCreationCarte jfp = this;

		Action escape = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				jfp.quit();
			}
		};

		Action enter = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				jfp.ok();
			}
		};

		// WHEN_IN_FOCUSED_WINDOW makes Enter and Escape work whichever field has focus.
		InputMap im = jp_general
				.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		im.put(KeyStroke.getKeyStroke("ESCAPE"), "escape");
		im.put(KeyStroke.getKeyStroke("ENTER"), "enter");
		ActionMap am = jp_general.getActionMap();
		am.put("escape", escape);
		am.put("enter", enter);

		// Ajout des composants à la fenetre
		jp_general.add(jp_carte);
		jp_general.add(jp_largeur);
		jp_general.add(jp_hauteur);
		jp_general.add(jp_dimension);
		add(jp_general);

		pack();

		// Mets en position centrale la fenetre
		Dimension tailleEcran = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window: for a 1920 x 1080 screen and a 400 x 200 window, the origin is (760,
		// 440). It must follow pack so the size is known.
		setBounds((int) tailleEcran.getWidth() / 2 - this.getWidth() / 2,
				(int) tailleEcran.getHeight() / 2 - this.getHeight() / 2,
				this.getWidth(), this.getHeight());
		setVisible(true);
	}

	/**
	 * Cette méthode est appelée lorsque l'utilisateur presse sur la touche entrée
	 * ou clique sur le bouton de validation. Elle génère une nouvelle carte avec
	 * le nom de fichier spécifié dans le champ {@link #jtf_nomFichier} ainsi
	 * que les paramètres indiqués dans les champs correspondants. Elle affiche
	 * ensuite la fenetre de JoeExtinctor avec la nouvelle carte.
	 */
	private void ok() {
		// Récupere l'url de l'image / creer la carte
		String chemin = jtf_nomFichier.getText();
		// A non-empty path that does not exist is reported and treated like an empty path, so a
		// blank map is built from the dimensions instead.
		if (!chemin.equals("") && !new File(chemin).exists()) {
			ViewHelper.derror(this, "Fichier introuvable",
					"Le fichier indiqué est introuvable!");
			chemin = null;
		} else if (chemin.equals("")) {
			chemin = null;
		}

		int largeur = -1;
		try {
			// Each field defaults to -1 on a parse failure so the single test before building the
			// map rejects it.
			largeur = Integer.parseInt(jtf_largeur.getText());
			if (largeur <= 0) {
				ViewHelper.derror(this, "Erreur largeur",
						"La largeur doit être un entier positif!");
			}
		} catch (NumberFormatException e) {
			ViewHelper.derror(this, "Erreur largeur",
					"La largeur doit être un entier positif!");
		}

		int hauteur = -1;
		try {
			hauteur = Integer.parseInt(jtf_hauteur.getText());
			if (hauteur <= 0) {
				ViewHelper.derror(this, "Erreur hauteur",
						"La hauteur doit être un entier positif!");
			}
		} catch (NumberFormatException e) {
			ViewHelper.derror(this, "Erreur hauteur",
					"La hauteur doit être un entier positif!");
		}

		int dimensionCases = -1;
		try {
			dimensionCases = Integer.parseInt(jtf_dimension.getText());
			if (dimensionCases <= 0) {
				ViewHelper.derror(this, "Erreur dimension cases",
						"La dimension des cases doit être un entier positif!");
			}
		} catch (NumberFormatException e) {
			ViewHelper.derror(this, "Erreur dimension cases",
					"La dimension des cases doit être un entier positif!");
		}

		if (largeur > 0 && hauteur > 0 && dimensionCases > 0) {
			IChangeableCarte carte = null;
			if (chemin != null) {
				carte = new CarteNuancesDeGris().obtenirCarteNuanceDeGris(
						Configuration.getInstance().getListeTypeCase(), chemin,
						largeur, hauteur, dimensionCases);
			} else {
				carte = new Carte(largeur, hauteur, dimensionCases);
			}
			// A file that is not an image is reported, and a blank map is built as for a missing one.
			if (carte == null) {
				ViewHelper.derror(this, "Fichier illisible",
						"Le fichier indiqué n'est pas une image!");
				carte = new Carte(largeur, hauteur, dimensionCases);
			}
			// majCarte is called before and after the main window is created; the second call lets
			// the new window pick up the map.
			JoeExtinctor.getInstance().majCarte(carte);

			// On affiche la fenetre de JoeExtinctor
			JoeExtinctor.getInstance().setPrincipale(new JFPrincipal());

			// On met à jour la carte
			JoeExtinctor.getInstance().majCarte(carte);

			// On quitte la fenetre de création de carte
			quit();
		}
	}

	/**
	 * Cette méthode permet de fermer la fenetre.
	 */
	private void quit() {
		this.setVisible(false);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == jb_annuler) {
			quit();
		} else if (event.getSource() == jb_valider) {
			ok();
		} else if (event.getSource() == jb_parcourir) {
			// The chosen path replaces the field text as returned by ViewHelper.ouvrir.
			jtf_nomFichier.setText(ViewHelper.ouvrir(this,
					"Carte nuances de gris", "png", "Fichier d'image"));
		}
	}
}
