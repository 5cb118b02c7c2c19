package tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

import metier.Carte;
import metier.Case;
import metier.Incendie;
import metier.ManagerClassique;
import metier.Robot;
import metier.Simulateur;
import metier.TypeMotricite;
import metier.TypeRobot;
import transverse.infos.ITypeMotricite;

/**
 * The rules that a simulation turn rests on: the manager's choices, a fire's spread, speeds, and
 * a robot's move at its type's speed, then spraying the fire it reached.
 */
public class ReglesTest {

	/**
	 * JUnit builds a new instance for each test, so each test gets a new manager and 8 by 8 map,
	 * but the Simulateur singleton is shared.
	 */
	private final ManagerClassique manager = new ManagerClassique();
	private final Carte carte = new Carte(8, 8, manager, 10000);
	private final TypeRobot type = new TypeRobot("Robot", Color.BLUE,
			new TypeMotricite("roues", ITypeMotricite.Comportement.AFFINE, 10), 10, 10, 100);
	/** 10 km/h, a cell of 100 m in 36 s. */
	private final TypeRobot lent = new TypeRobot("Lent", Color.BLUE, type.getMotricite(), 10, 1, 100);

	private Robot robot(int x, int y) {
		return robot(x, y, type);
	}

	private Robot robot(int x, int y, TypeRobot typeRobot) {
		// The manager is bound to this map before a robot is placed on it.
		manager.setCarte(carte);
		// Names such as "R10" for 1,0 stay distinct since coordinates on this map are single
		// digits.
		Robot robot = new Robot("R" + x + y, 100, typeRobot, manager, carte.getCaseXY(x, y));
		manager.addRobot(robot);
		return robot;
	}

	@Test
	public void leManagerEnvoieLeRobotLibreLePlusProche() {
		Robot loin = robot(7, 7);
		Robot pres = robot(1, 0);
		Robot occupe = robot(0, 1);
		// A robot with a move already proposed is left to it, so the closest free robot takes the
		// fire.
		occupe.proposerDeplacement(carte.getCaseXY(7, 0));
		Case feu = carte.getCaseXY(0, 0);
		new Incendie(50, feu);
		manager.run();
		assertTrue(pres.getIncendie() == feu);
		assertNull(loin.getIncendie());
		assertTrue(occupe.getIncendie() == carte.getCaseXY(7, 0));
	}

	@Test
	public void leManagerSuitLesCasesEnFeu() {
		Case c = carte.getCaseXY(3, 3);
		Incendie incendie = new Incendie(20, c);
		assertTrue(manager.getCasesIncendiees().contains(c));
		// Spraying 20 on a fire of 20 puts it out and removes the cell from the manager.
		incendie.arroser(20);
		assertFalse(manager.getCasesIncendiees().contains(c));
		// The fire of a neighbour spreads back onto the cell, which burns again.
		Simulateur.getInstance().setTemps(60);
		new Incendie(50, carte.getCaseXY(3, 4)).run();
		assertTrue(manager.getCasesIncendiees().contains(c));
	}

	@Test
	public void unIncendieSePropageAuxQuatreVoisins() {
		Simulateur.getInstance().setTemps(60);
		Incendie incendie = new Incendie(50, carte.getCaseXY(0, 3));
		new Incendie(10, carte.getCaseXY(1, 3));
		incendie.run();
		// Over 60 s a fire gives a tenth of its vivacity to each neighbour, and grows by as much.
		assertEquals(5, carte.getCaseXY(0, 2).getIncendie().getVivacite(), 1e-9);
		assertEquals(5, carte.getCaseXY(0, 4).getIncendie().getVivacite(), 1e-9);
		assertEquals(15, carte.getCaseXY(1, 3).getIncendie().getVivacite(), 1e-9);
		assertNull(carte.getCaseXY(1, 2).getIncendie());
		assertEquals(55, incendie.getVivacite(), 1e-9);
		// The three neighbours on the map plus the fire itself; at x = 0 there is no cell on the
		// left.
		assertEquals(4, carte.getCasesIncendiees().size());
	}

	@Test
	public void laVitesseSuitLaCourbeDeLaMotricite() {
		Case c = carte.getCaseXY(0, 0);
		TypeMotricite motricite = type.getMotricite();
		// With ratio 10, AFFINE gives 10 × 10 = 100, CARRE 10 × 10² = 1000 and LN 10 × ln 10 ≈
		// 23.03, kept as 23.
		assertEquals(100, type.calculerVitesse(c));
		motricite.setComportementAmeliorationMoteur(ITypeMotricite.Comportement.CARRE);
		assertEquals(1000, type.calculerVitesse(c));
		motricite.setComportementAmeliorationMoteur(ITypeMotricite.Comportement.LN);
		assertEquals(23, type.calculerVitesse(c));
		c.setDifficulte(2);
		// A difficulty of 2 halves the speed, dropping the fraction: 23 / 2 gives 11.
		assertEquals(11, type.calculerVitesse(c));
	}

	@Test
	public void unRobotLentRejointLeCentreEnPlusieursToursPuisArrose() {
		Case cellule = carte.getCaseXY(2, 2);
		Incendie incendie = new Incendie(100, cellule);
		Robot robot = robot(2, 2, lent);
		robot.proposerDeplacement(cellule);
		// From the corner of its cell, the centre is 25 s away.
		robot.run(10);
		robot.run(10);
		// After 20 s it has not yet reached the centre, so nothing is sprayed.
		assertEquals(100, incendie.getVivacite(), 0);
		robot.run(10);
		assertTrue(incendie.getVivacite() < 100);
	}

	@Test
	public void unRobotLentTraverseUneCaseEn36SecondesDansToutesLesDirections() {
		// Each row is start x, start y, target x, target y: end to end along rows 4 and 5 and
		// columns 4 and 5, both ways.
		int[][] trajets = { { 0, 4, 7, 4 }, { 7, 5, 0, 5 }, { 4, 0, 4, 7 }, { 5, 7, 5, 0 } };
		for (int[] trajet : trajets) {
			Robot robot = robot(trajet[0], trajet[1], lent);
			Case cible = carte.getCaseXY(trajet[2], trajet[3]);
			// The robot first walks to the centre of its own cell, 25 s from the corner.
			robot.proposerDeplacement(robot.getPosition());
			robot.run(25);
			robot.proposerDeplacement(cible);
			// 18 s from the centre to the edge: the next turn starts on it, with no free step.
			robot.run(18);
			robot.run(10);
			assertEquals(6, robot.demanderPathfinding(cible));
			// 25 s to leave that cell, then 36 s for the next one.
			robot.run(61);
			assertEquals(4, robot.demanderPathfinding(cible));
			// 10 s is not enough to cross another 36 s cell, so the count stays at 4.
			robot.run(10);
			assertEquals(4, robot.demanderPathfinding(cible));
		}
	}
}
