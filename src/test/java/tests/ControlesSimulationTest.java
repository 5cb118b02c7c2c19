package tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.security.Permission;

import javax.swing.JMenuItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import views.jf.JFPrincipal;
import views.jp.JPPrincipalPlacementIncendie;
import views.jp.JPPrincipalSimulationControle;

/**
 * Job 15, the Simulation tab's stop, pause and speed-up, and job 16, Fichier > Quitter.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ControlesSimulationTest {

	/**
	 * Shared by every test; they run in name order.
	 */
	private static JFPrincipal principale;

	@BeforeClass
	public static void demarrer() {
		principale = Ihm.demarrer(10, 10, 10000);
	}

	private static int occurrences(ByteArrayOutputStream console, String texte) {
		// Pattern.quote makes the text literal. Limit -1 keeps trailing empty pieces, so a match
		// at the end counts: "ab" split on "b" gives 2 pieces, 1 occurrence.
		return console.toString().split(java.util.regex.Pattern.quote(texte), -1).length - 1;
	}

	@Test
	public void job15ArreterPauseAccelerer() {
		ByteArrayOutputStream console = Ihm.console();
		// A fire and no robot: the loop would never end by itself.
		JPPrincipalPlacementIncendie incendies = Ihm.composants(principale.getContentPane(),
				JPPrincipalPlacementIncendie.class).get(0);
		Ihm.cliquerCase(principale, 5, 5);
		Ihm.cliquer(incendies, "Placer");
		Ihm.onglet(principale, "Simulation");
		JPPrincipalSimulationControle controle = Ihm.composants(principale.getContentPane(),
				JPPrincipalSimulationControle.class).get(0);

		Ihm.cliquer(Ihm.champ(controle, "play"));
		Ihm.attendreQue(() -> Ihm.dernierTour(console) >= 1);
		// A second play while running must start no new loop; checked below by counting turn 0.
		Ihm.cliquer(Ihm.champ(controle, "play"));

		// Pause: no turn after the one under way.
		Ihm.cliquer(Ihm.champ(controle, "pause"));
		// Lets the turn under way finish before sampling.
		Ihm.pause(1500);
		int tour = Ihm.dernierTour(console);
		Ihm.pause(3000);
		assertEquals(tour, Ihm.dernierTour(console));

		// Play resumes the same loop; the second play above started none.
		Ihm.cliquer(Ihm.champ(controle, "play"));
		Ihm.attendreQue(() -> Ihm.dernierTour(console) > tour);
		assertEquals(1, occurrences(console, "Numéro du tour : 0"));

		// Three speed-ups: a turn every 125 ms instead of every second.
		for (int i = 0; i < 3; i++) {
			Ihm.cliquer(Ihm.champ(controle, "avance"));
		}
		Ihm.pause(500);
		int avant = Ihm.dernierTour(console);
		Ihm.pause(3000);
		// 3000 ms at 125 ms per turn is about 24 turns; 6 leaves room for a slow machine.
		assertTrue(Ihm.dernierTour(console) - avant >= 6);

		// Stop ends the loop; play starts a new one.
		Ihm.cliquer(Ihm.champ(controle, "stop"));
		Ihm.pause(1000);
		int arret = Ihm.dernierTour(console);
		Ihm.pause(1500);
		assertEquals(arret, Ihm.dernierTour(console));
		Ihm.cliquer(Ihm.champ(controle, "play"));
		// A new loop prints turn 0 again, so a second occurrence marks the restart.
		Ihm.attendreQue(() -> occurrences(console, "Numéro du tour : 0") == 2);
		// Stopped so the loop does not run on into later tests.
		Ihm.cliquer(Ihm.champ(controle, "stop"));
	}

	@Test
	public void job16Quitter() {
		// Turns System.exit into an exception so the test JVM survives. checkPermission allows
		// everything else, including removing this manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int statut) {
				throw new SecurityException("exit " + statut);
			}
		});
		try {
			((JMenuItem) Ihm.champ(principale, "quitter")).doClick(0);
			fail("the program goes on");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed even on failure, so later code can exit normally.
			System.setSecurityManager(null);
		}
	}
}
