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
 * The rules that a simulation turn rests on: the manager's choices, a fire's spread, speeds.
 */
public class ReglesTest {

	private final ManagerClassique manager = new ManagerClassique();
	private final Carte carte = new Carte(8, 8, manager, 10000);
	private final TypeRobot type = new TypeRobot("Robot", Color.BLUE,
			new TypeMotricite("roues", ITypeMotricite.Comportement.AFFINE, 10), 10, 10, 100);

	private Robot robot(int x, int y) {
		manager.setCarte(carte);
		Robot robot = new Robot("R" + x + y, 100, type, manager, carte.getCaseXY(x, y));
		manager.addRobot(robot);
		return robot;
	}

	@Test
	public void leManagerEnvoieLeRobotLibreLePlusProche() {
		Robot loin = robot(7, 7);
		Robot pres = robot(1, 0);
		Robot occupe = robot(0, 1);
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
		incendie.arroser(20);
		manager.informerIncendie(c);
		assertFalse(manager.getCasesIncendiees().contains(c));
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
		assertEquals(4, carte.getCasesIncendiees().size());
	}

	@Test
	public void laVitesseSuitLaCourbeDeLaMotricite() {
		Case c = carte.getCaseXY(0, 0);
		TypeMotricite motricite = type.getMotricite();
		assertEquals(100, type.calculerVitesse(c));
		motricite.ListComportementAmeliorationMoteur(ITypeMotricite.Comportement.CARRE);
		assertEquals(1000, type.calculerVitesse(c));
		motricite.ListComportementAmeliorationMoteur(ITypeMotricite.Comportement.LN);
		assertEquals(23, type.calculerVitesse(c));
		c.setDifficulte(2);
		assertEquals(11, type.calculerVitesse(c));
	}
}
