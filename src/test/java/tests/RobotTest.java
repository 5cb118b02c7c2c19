package tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

import metier.Carte;
import metier.Case;
import metier.Incendie;
import metier.ManagerClassique;
import metier.Robot;
import metier.TypeMotricite;
import metier.TypeRobot;
import transverse.infos.ITypeMotricite;

/**
 * The rules of a robot's turn: moving at its type's speed, then spraying the fire it reached.
 */
public class RobotTest {

	private final ManagerClassique manager = new ManagerClassique();
	private final Carte carte = new Carte(6, 6, manager, 10000);
	/** 10 km/h, a cell of 100 m in 36 s. */
	private final TypeRobot lent = new TypeRobot("Lent", Color.BLUE,
			new TypeMotricite("roues", ITypeMotricite.Comportement.AFFINE, 10), 10, 1, 100);

	private Robot robot(int x, int y, Case destination) {
		manager.setCarte(carte);
		Robot robot = new Robot("R", 100, lent, manager, carte.getCaseXY(x, y));
		manager.addRobot(robot);
		robot.proposerDeplacement(destination);
		return robot;
	}

	@Test
	public void unRobotLentRejointLeCentreEnPlusieursToursPuisArrose() {
		Case cellule = carte.getCaseXY(2, 2);
		Incendie incendie = new Incendie(100, cellule);
		Robot robot = robot(2, 2, cellule);
		// From the corner of its cell, the centre is 25 s away.
		robot.run(10);
		robot.run(10);
		assertEquals(100, incendie.getVivacite(), 0);
		robot.run(10);
		assertTrue(incendie.getVivacite() < 100);
	}

	@Test
	public void unRobotLentSeRapprocheChaqueTourDansToutesLesDirections() {
		int[][] departs = { { 2, 5 }, { 2, 0 }, { 5, 2 }, { 0, 2 } };
		for (int[] depart : departs) {
			Case cible = carte.getCaseXY(2, 2);
			Robot robot = robot(depart[0], depart[1], cible);
			int distance = robot.demanderPathfinding(cible);
			for (int tour = 0; tour < 40 && robot.demanderPathfinding(cible) > 0; tour++) {
				robot.run(10);
			}
			assertTrue("from " + depart[0] + "," + depart[1] + " over " + distance + " cells",
					robot.getPosition() == cible);
		}
	}
}
