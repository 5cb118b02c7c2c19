/*
 * Writes a 40 by 16 image, black on the left half and white on the right, and loads it through the
 * first window as a 10 by 8 map with a case dimension of 5000. It then checks the map's size, its
 * 80 cases, and that columns 0 to 4 get type 1 and columns 5 to 9 get type 0.
 */
package tests;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

import metier.Carte;
import metier.Simulateur;
import views.jf.JFCreationCarte;
import views.jf.JFPrincipal;

/**
 * Job 2: the first window reads the terrain from a greyscale image, at the typed size.
 */
public class CreationCarteImageTest {

	@Test
	public void premiereCarteDepuisUneImage() throws Exception {
		// Left half black (Rocher), right half white (Herbe).
		BufferedImage image = new BufferedImage(40, 16, BufferedImage.TYPE_INT_RGB);
		for (int x = 20; x < 40; x++) {
			for (int y = 0; y < 16; y++) {
				// -1 has every bit set, so this is white; pixels left unset stay 0, which is
				// black.
				image.setRGB(x, y, -1);
			}
		}
		File fichier = File.createTempFile("moitie", ".png");
		ImageIO.write(image, "png", fichier);

		JFCreationCarte creation = Ihm.lancer();
		Ihm.saisir(Ihm.champ(creation, "jtf_nomFichier"), fichier.getPath());
		Ihm.saisir(Ihm.champ(creation, "jtf_largeur"), "10");
		Ihm.saisir(Ihm.champ(creation, "jtf_hauteur"), "8");
		Ihm.saisir(Ihm.champ(creation, "jtf_dimension"), "5000");
		Ihm.cliquer(Ihm.champ(creation, "jb_valider"));
		Ihm.fenetre(JFPrincipal.class);

		Carte carte = Simulateur.getInstance().getCarte();
		assertEquals(10, carte.getLargeur());
		assertEquals(8, carte.getHauteur());
		assertEquals(5000, carte.getDimensionCases());
		assertEquals(80, carte.get_case().size());
		for (int y = 0; y < 8; y++) {
			for (int x = 0; x < 10; x++) {
				// The 40 pixels spread over 10 columns, 4 pixels each, so white, which starts at
				// pixel 20, begins at map column 20 / 4 = 5.
				assertEquals(x < 5 ? 1 : 0, carte.getCaseXY(x, y).getIdTypeCase());
			}
		}
	}
}
