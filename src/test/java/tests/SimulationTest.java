/*
 * Plays a whole simulation through the window. It places a robot at (0,0) and a fire of force 30
 * at (4,0) with the Placement panels, opens the Simulation tab, clicks avance twice and then play.
 * It then waits until the robot has left its cell, no cell burns and the simulator's boucle thread
 * has ended. Finally it checks the messages printed meanwhile and the overlays left on the map.
 */
package tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import javax.swing.JSpinner;

import org.junit.Test;

import metier.Carte;
import metier.Robot;
import metier.Simulateur;
import views.jd.JDRobotAjouter;
import views.jf.JFPrincipal;
import views.jp.JPPrincipalPlacementIncendie;
import views.jp.JPPrincipalPlacementRobots;
import views.jp.JPPrincipalSimulationControle;

/**
 * Job 14: played, the simulation sends the robot to the fire, which spreads meanwhile, until no
 * cell burns.
 */
public class SimulationTest {

	@Test
	public void leRobotEteintLIncendie() {
		JFPrincipal principale = Ihm.demarrer(10, 10, 10000);
		// Taken before the simulation starts, so it collects everything printed while the
		// simulation runs.
		ByteArrayOutputStream console = Ihm.console();
		JPPrincipalPlacementRobots robots = Ihm.composants(principale.getContentPane(),
				JPPrincipalPlacementRobots.class).get(0);
		JPPrincipalPlacementIncendie incendies = Ihm.composants(principale.getContentPane(),
				JPPrincipalPlacementIncendie.class).get(0);

		Ihm.cliquerCase(principale, 0, 0);
		Ihm.cliquer(robots, "Placer");
		JDRobotAjouter ajout = Ihm.fenetre(JDRobotAjouter.class);
		Ihm.saisir(Ihm.champ(ajout, "jtf_nom"), "Pompier");
		Ihm.saisir(Ihm.champ(ajout, "jtf_reservoir"), "100");
		Ihm.cliquer(Ihm.champ(ajout, "jb_valider"));
		Robot pompier = Simulateur.getInstance().getRobots().get(0);

		Ihm.cliquerCase(principale, 4, 0);
		Ihm.executer(() -> ((JSpinner) Ihm.champ(incendies, "textFieldForce")).setValue(30));
		Ihm.cliquer(incendies, "Placer");

		Ihm.onglet(principale, "Simulation");
		JPPrincipalSimulationControle controle = Ihm.composants(principale.getContentPane(),
				JPPrincipalSimulationControle.class).get(0);
		Ihm.cliquer(Ihm.champ(controle, "avance"));
		Ihm.cliquer(Ihm.champ(controle, "avance"));
		Ihm.cliquer(Ihm.champ(controle, "play"));

		Carte carte = Simulateur.getInstance().getCarte();
		// The three waits run in order; the last one makes sure the loop has stopped before
		// anything is asserted.
		Ihm.attendreQue(() -> pompier.getPosition() != carte.getCaseXY(0, 0));
		Ihm.attendreQue(() -> carte.getCasesIncendiees().isEmpty());
		// Reads the simulator's boucle field by name, since the test needs to know whether that
		// thread is still alive.
		Ihm.attendreQue(() -> !((Thread) Ihm.champ(Simulateur.getInstance(), "boucle")).isAlive());

		String sortie = console.toString();
		assertTrue(sortie.contains("Propagation de l'incendie de la case (4,0)"));
		assertTrue(sortie.contains("Eteint le feu de la case (4,0)"));
		assertNull(pompier.getIncendie());
		assertFalse(pompier.getPosition().estIncendiee());
		// The map shows the robot where it stands, and no fire left.
		int surcouches = 0;
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				surcouches += Ihm.surcouches(principale, x, y);
			}
		}
		// Exactly one overlay is left across all 100 cells: the robot, with no fire shown
		// anywhere.
		assertEquals(1, surcouches);
		assertEquals(1, Ihm.surcouches(principale, pompier.getPosition().getCoordonnees().getX(),
				pompier.getPosition().getCoordonnees().getY()));
	}
}
