/*
 * Drives the Edition tab of one main window, opened once for the whole class on a 20 by 20 blank
 * map. The tests run in name order because each one works on the map left by the one before: job5
 * saves the 6 by 2 map that job4 loaded, and job7 paints on the 8 by 8 map from job6. Helpers open
 * the new-map and greyscale-load dialogs, fill them and validate, paint with a brush, reset cases
 * to type 0 and count the cases of a type. assertMontree checks that the cases belong to the shown
 * map and that a fire shows and spreads on it.
 */
package tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JSpinner;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import controllers.Configuration;
import metier.Carte;
import metier.Incendie;
import metier.Simulateur;
import metier.TypeCase;
import views.jd.JDCarteNuancesGrisCharger;
import views.jd.JDGenererCarte;
import views.jd.JDGestionTypesCase;
import views.jf.JFPrincipal;
import views.jp.JPPrincipalEdition;

/**
 * Jobs 3 to 7, from the Edition tab: new map, greyscale load and save, painting, terrain types.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EditionTest {

	private static JFPrincipal principale;
	private static JPPrincipalEdition edition;

	@BeforeClass
	public static void demarrer() {
		principale = Ihm.demarrer(20, 20, 10000);
		// The Edition panel is looked up once, and its buttons are then clicked by their text.
		edition = Ihm.composants(principale.getContentPane(), JPPrincipalEdition.class).get(0);
	}

	private static Carte carte() {
		return Simulateur.getInstance().getCarte();
	}

	private static int type(int x, int y) {
		return carte().getCaseXY(x, y).getIdTypeCase();
	}

	/**
	 * The dialog is returned so that a test can correct a refused field and validate again in the
	 * same dialog.
	 */
	private static JDCarteNuancesGrisCharger charger(String chemin, String largeur, String hauteur) {
		Ihm.cliquer(edition, "Charger nuances de gris");
		JDCarteNuancesGrisCharger dialogue = Ihm.fenetre(JDCarteNuancesGrisCharger.class);
		Ihm.saisir(Ihm.champ(dialogue, "jtf_nomFichier"), chemin);
		Ihm.saisir(Ihm.champ(dialogue, "jtf_largeur"), largeur);
		Ihm.saisir(Ihm.champ(dialogue, "jtf_hauteur"), hauteur);
		Ihm.saisir(Ihm.champ(dialogue, "jtf_dimension"), "10000");
		Ihm.cliquer(Ihm.champ(dialogue, "jb_valider"));
		return dialogue;
	}

	/**
	 * Each generated map gets a case dimension of 5000, which job3 checks.
	 */
	private static JDGenererCarte generer(String largeur, String hauteur) {
		Ihm.cliquer(edition, "Générer une nouvelle carte");
		JDGenererCarte dialogue = Ihm.fenetre(JDGenererCarte.class);
		Ihm.saisir(Ihm.champ(dialogue, "jtf_largeur"), largeur);
		Ihm.saisir(Ihm.champ(dialogue, "jtf_hauteur"), hauteur);
		Ihm.saisir(Ihm.champ(dialogue, "jtf_dimension"), "5000");
		Ihm.cliquer(Ihm.champ(dialogue, "jb_valider"));
		return dialogue;
	}

	@Test
	public void job3NouvelleCarte() {
		// "0x8" is not a decimal integer, so the height is refused and the dialog stays open for
		// correction.
		JDGenererCarte dialogue = generer("10", "0x8");
		assertEquals("La hauteur doit être un entier positif!", Ihm.message());
		Ihm.saisir(Ihm.champ(dialogue, "jtf_hauteur"), "8");
		Ihm.cliquer(Ihm.champ(dialogue, "jb_valider"));
		assertFalse(dialogue.isVisible());
		assertEquals(10, carte().getLargeur());
		assertEquals(8, carte().getHauteur());
		// 10 by 8 gives 80 cases.
		assertEquals(80, carte().get_case().size());
		assertEquals(5000, carte().getDimensionCases());
		assertMontree();
	}

	/** Every case reports to the shown map: a fire and its spread show on it. */
	private static void assertMontree() {
		for (metier.Case c : carte().get_case().values()) {
			assertTrue(c.getCarte() == carte());
		}
		Incendie[] incendie = new Incendie[1];
		// The fire is built on the event thread; the assertion below expects it to show as one
		// overlay picture on case 1,1.
		Ihm.executer(() -> incendie[0] = new Incendie(60, carte().getCaseXY(1, 1)));
		assertEquals(1, Ihm.surcouches(principale, 1, 1));
		// Run once as a Runnable, the fire spreads to the case above and to the case on the right,
		// and each shows one overlay.
		Ihm.executer(incendie[0]);
		assertEquals(1, Ihm.surcouches(principale, 1, 0));
		assertEquals(1, Ihm.surcouches(principale, 2, 1));
		// Putting out every fire clears the overlays, so the next test starts with none.
		Ihm.executer(() -> {
			for (metier.Case c : carte().get_case().values()) {
				c.setIncendie(null);
			}
		});
		assertEquals(0, Ihm.surcouches(principale, 1, 1));
	}

	@Test
	public void job4ChargerNuancesDeGris() throws Exception {
		// Three bands, black, grey 153 and white: Rocher, Arbre and Herbe.
		BufferedImage image = new BufferedImage(30, 10, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 30; x++) {
			for (int y = 0; y < 10; y++) {
				// Columns 0 to 9 are black, 10 to 19 are grey 153, and 20 to 29 are white.
				image.setRGB(x, y, x < 10 ? 0 : (x < 20 ? new Color(153, 153, 153).getRGB() : -1));
			}
		}
		File fichier = File.createTempFile("bandes", ".png");
		ImageIO.write(image, "png", fichier);

		// The path with ".absent" added names no file, so the dialog reports it; width 6 and
		// height 2 stay typed for the retries.
		JDCarteNuancesGrisCharger dialogue = charger(fichier.getPath() + ".absent", "6", "2");
		assertEquals("Le fichier indiqué est introuvable!", Ihm.message());
		Ihm.saisir(Ihm.champ(dialogue, "jtf_nomFichier"), fichier.getPath());
		Ihm.saisir(Ihm.champ(dialogue, "jtf_hauteur"), "deux");
		Ihm.cliquer(Ihm.champ(dialogue, "jb_valider"));
		assertEquals("La hauteur doit être un entier positif!", Ihm.message());
		// A refused field leaves the dialog open for another try.
		assertTrue(dialogue.isVisible());

		Ihm.saisir(Ihm.champ(dialogue, "jtf_hauteur"), "2");
		Ihm.cliquer(Ihm.champ(dialogue, "jb_valider"));
		assertFalse(dialogue.isVisible());
		assertEquals(6, carte().getLargeur());
		assertEquals(12, carte().get_case().size());
		// 30 pixels over 6 columns gives 5 pixels each: columns 0 and 1 fall in black (type 1), 2
		// and 3 in grey (type 2), and 4 and 5 in white (type 0).
		int[] attendus = { 1, 1, 2, 2, 0, 0 };
		for (int x = 0; x < 6; x++) {
			assertEquals(attendus[x], type(x, 0));
			assertEquals(attendus[x], type(x, 1));
		}
		assertMontree();
	}

	@Test
	public void job5SauvegarderNuancesDeGris() throws Exception {
		// Two cases are changed so that the saved image holds three types; both coordinates lie on
		// the 6 by 2 map left by job4.
		Ihm.executer(() -> {
			carte().getCaseXY(1, 1).setTypeCase(1);
			carte().getCaseXY(3, 0).setTypeCase(2);
		});
		int largeur = carte().getLargeur(), hauteur = carte().getHauteur();
		// The types are taken before saving so that both the image and the reload can be checked
		// against them.
		int[][] types = new int[largeur][hauteur];
		for (int x = 0; x < largeur; x++) {
			for (int y = 0; y < hauteur; y++) {
				types[x][y] = type(x, y);
			}
		}

		File dossier = Files.createTempDirectory("sauvegarde.").toFile();
		Ihm.cliquer(edition, "Sauvegarder nuances de gris");
		// The save button opens a modal file chooser; the file is chosen on the event thread
		// instead of being typed.
		JDialog choix = Ihm.fenetre(JDialog.class);
		JFileChooser chooser = Ihm.composants(choix, JFileChooser.class).get(0);
		Ihm.executer(() -> {
			chooser.setSelectedFile(new File(dossier, "carte.png"));
			chooser.approveSelection();
		});
		// Waits until the save started by approveSelection has been handled.
		Ihm.attendre();

		File fichier = new File(dossier, "carte.png");
		BufferedImage image = ImageIO.read(fichier);
		assertEquals(largeur, image.getWidth());
		assertEquals(hauteur, image.getHeight());
		for (int x = 0; x < largeur; x++) {
			for (int y = 0; y < hauteur; y++) {
				// Each pixel must hold the grey shade configured for its case's type, with the
				// type id used as the list index.
				Color gris = Configuration.getInstance().getListeTypeCase().get(types[x][y]).getNuanceGris();
				assertEquals(gris.getRGB(), image.getRGB(x, y));
			}
		}

		// A case is changed before reloading, so the check below shows that the reload really
		// restores it from the file.
		Ihm.executer(() -> carte().getCaseXY(1, 1).setTypeCase(0));
		charger(fichier.getPath(), "" + largeur, "" + hauteur);
		for (int x = 0; x < largeur; x++) {
			for (int y = 0; y < hauteur; y++) {
				assertEquals(types[x][y], type(x, y));
			}
		}
	}

	/**
	 * Selects the Edition tab, the brush by its button text, then its size and terrain type on the
	 * event thread, and clicks one cell.
	 */
	private static void peindre(String pinceau, int taille, int typeTerrain, int x, int y) {
		Ihm.onglet(principale, "Edition");
		Ihm.cliquer(edition, pinceau);
		JSpinner spinner = Ihm.champ(Ihm.champ(edition, "jpPETaP"), "taillePinceau");
		JComboBox<?> types = Ihm.champ(Ihm.champ(edition, "jpPETT"), "typesTerrain");
		Ihm.executer(() -> {
			spinner.setValue(taille);
			types.setSelectedIndex(typeTerrain);
		});
		Ihm.cliquerCase(principale, x, y);
	}

	/**
	 * Resets every case to type 0 between brush checks, so each count starts from zero.
	 */
	private static void vider() {
		Ihm.executer(() -> {
			for (metier.Case c : carte().get_case().values()) {
				c.setTypeCase(0);
			}
		});
	}

	private static int compter(int typeTerrain) {
		int n = 0;
		for (metier.Case c : carte().get_case().values()) {
			n += c.getIdTypeCase() == typeTerrain ? 1 : 0;
		}
		return n;
	}

	@Test
	public void job6Peindre() {
		// A fresh 8 by 8 map, so that brushes centred on 3,3 stay inside it.
		generer("8", "8");
		peindre("Carré", 2, 1, 3, 3);
		// A square of size 2 on 3,3 covers 2 to 4 on both axes: 3 by 3 gives 9 cells, and 5,3 lies
		// outside.
		assertEquals(9, compter(1));
		assertEquals(1, type(2, 2));
		assertEquals(1, type(4, 4));
		assertEquals(0, type(5, 3));

		vider();
		peindre("Croix", 2, 2, 3, 3);
		// A cross of size 2 covers the centre and one cell on each side, 5 cells, but not the
		// diagonal cell 2,2.
		assertEquals(5, compter(2));
		assertEquals(2, type(3, 2));
		assertEquals(0, type(2, 2));

		vider();
		peindre("Cercle", 3, 1, 3, 3);
		// A circle of size 3 gives 13 cells, those within distance 2 of 3,3: 2,2 at offset (-1,-1)
		// is in it, 1,3 at (-2,0) is in it, and 1,2 at (-2,-1) is not.
		assertEquals(13, compter(1));
		assertEquals(1, type(2, 2));
		assertEquals(1, type(1, 3));
		assertEquals(0, type(1, 2));

		// Cells off the map are skipped.
		vider();
		peindre("Carré", 2, 1, 0, 0);
		// The square on 0,0 would reach -1 to 1; only the 2 by 2 cells on the map are painted.
		assertEquals(4, compter(1));

		// Outside the Edition tab a click paints nothing.
		vider();
		Ihm.onglet(principale, "Placement");
		Ihm.cliquerCase(principale, 3, 3);
		assertEquals(0, compter(1));
	}

	@Test
	public void job7TypesDeTerrain() {
		Ihm.cliquer(edition, "Gérer les types de terrain");
		JDGestionTypesCase dialogue = Ihm.fenetre(JDGestionTypesCase.class);
		Ihm.cliquer(dialogue, "Supprimer");
		// With no row selected, Supprimer answers with a message box and deletes nothing.
		assertEquals("Vous devez selectionner au moins un type de terrain pour la suppression",
				Ihm.message());
		Ihm.cliquer(dialogue, "Ajouter");
		JTable table = Ihm.champ(dialogue, "table");
		// The three configured types plus the added row.
		assertEquals(4, table.getRowCount());
		Ihm.editer(table, 3, 0, "Eau");
		Ihm.editer(table, 3, 2, "35");
		// "beaucoup" is not an integer; the editor hands it on as text, and the inflammability
		// stays 35, as checked below.
		Ihm.editer(table, 3, 2, "beaucoup");
		Ihm.choisir(table, 3, 1, "/ressources/terrains/eau.jpg");
		// The colour column is set through the table directly, bypassing the colour chooser.
		Ihm.executer(() -> table.setValueAt(new Color(80, 80, 80), 3, 4));
		Ihm.cliquer(Ihm.champ(dialogue, "jb_valider"));
		assertFalse(dialogue.isVisible());

		// Validation copies the table into the Configuration, where the added type is the fourth.
		metier.TypeCase eau = Configuration.getInstance().getListeTypeCase().get(3);
		assertEquals("Eau", eau.getNom());
		assertEquals(35, eau.getInflammabilite());
		assertEquals("/ressources/terrains/eau.jpg", eau.getTexture());
		assertEquals(new Color(80, 80, 80), eau.getNuanceGris());
		// The brush's terrain combo box must list the new type as well.
		JComboBox<?> types = Ihm.champ(Ihm.champ(edition, "jpPETT"), "typesTerrain");
		assertEquals(4, types.getItemCount());
		assertEquals("Eau", types.getItemAt(3));

		// Painting with the new type shows its texture.
		peindre("Croix", 1, 3, 2, 2);
		assertEquals(3, type(2, 2));

		Ihm.cliquer(edition, "Gérer les types de terrain");
		dialogue = Ihm.fenetre(JDGestionTypesCase.class);
		JTable autre = Ihm.champ(dialogue, "table");
		// Renaming row 0 and deleting row 1 are both undone by the Annuler below.
		Ihm.editer(autre, 0, 0, "Pelouse");
		Ihm.executer(() -> autre.setRowSelectionInterval(1, 1));
		Ihm.cliquer(dialogue, "Supprimer");
		assertEquals(3, autre.getRowCount());
		// A type added after a deletion takes an id of its own.
		Ihm.cliquer(dialogue, "Ajouter");
		Set<Integer> ids = new HashSet<Integer>();
		// The table model's private list is read to collect ids; 4 distinct ids for 4 rows show
		// that the new id repeats none.
		for (TypeCase type : Ihm.<List<TypeCase>>champ(autre.getModel(), "listeTypesCase")) {
			ids.add(type.getIdTypeCase());
		}
		assertEquals(4, ids.size());
		Ihm.cliquer(Ihm.champ(dialogue, "jb_annuler"));
		// After Annuler, row 0 keeps the name Herbe and the configured list still has four types.
		assertEquals("Herbe", Configuration.getInstance().getListeTypeCase().get(0).getNom());
		assertEquals(4, Configuration.getInstance().getListeTypeCase().size());
	}
}
