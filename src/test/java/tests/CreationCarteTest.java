package tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;

import org.junit.Test;

import metier.Carte;
import metier.Case;
import metier.Simulateur;
import views.jf.JFCreationCarte;
import views.jf.JFPrincipal;

/**
 * Job 1: the first window makes a blank map and opens the main window around it; a missing
 * image file (job 2) is reported and gives a blank map.
 */
public class CreationCarteTest {

	@Test
	public void premiereCarteVierge() {
		JFCreationCarte creation = Ihm.lancer();
		// Not a number, so it is refused with a message and no main window opens.
		Ihm.saisir(Ihm.champ(creation, "jtf_largeur"), "abc");
		Ihm.cliquer(Ihm.champ(creation, "jb_valider"));
		assertEquals("La largeur doit être un entier positif!", Ihm.message());
		// message() closed the box; the queue is drained before checking.
		Ihm.attendre();
		assertFalse(Ihm.visible(JFPrincipal.class));

		Ihm.saisir(Ihm.champ(creation, "jtf_largeur"), "12");
		Ihm.saisir(Ihm.champ(creation, "jtf_hauteur"), "-3");
		Ihm.cliquer(Ihm.champ(creation, "jb_valider"));
		assertEquals("La hauteur doit être un entier positif!", Ihm.message());

		// A missing file is reported, and the map is made blank.
		Ihm.saisir(Ihm.champ(creation, "jtf_hauteur"), "7");
		// Valid sizes with a missing file: the message shows, yet the main window still opens.
		Ihm.saisir(Ihm.champ(creation, "jtf_nomFichier"), "/absent/carte.png");
		Ihm.cliquer(Ihm.champ(creation, "jb_valider"));
		assertEquals("Le fichier indiqué est introuvable!", Ihm.message());
		JFPrincipal principale = Ihm.fenetre(JFPrincipal.class);
		assertFalse(creation.isVisible());

		Carte carte = Simulateur.getInstance().getCarte();
		assertEquals(12, carte.getLargeur());
		assertEquals(7, carte.getHauteur());
		// 12 × 7 = 84.
		assertEquals(84, carte.get_case().size());
		for (Case c : carte.get_case().values()) {
			assertEquals(0, c.getIdTypeCase());
			// The very same manager instance, not an equal one.
			assertTrue(c.getManager() == Simulateur.getInstance().getManager());
		}
		int cellules = 0;
		for (JLabel label : Ihm.composants(Ihm.carte(principale), JLabel.class)) {
			// Map cells carry an "x,y" label; other labels are not cells.
			if (label.getText().matches("\\d+,\\d+")) {
				cellules++;
			}
		}
		assertEquals(84, cellules);
	}
}
