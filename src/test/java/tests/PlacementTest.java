package tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import controllers.Configuration;
import metier.Case;
import metier.Robot;
import metier.Simulateur;
import metier.TypeMotricite;
import metier.TypeRobot;
import transverse.infos.ITypeMotricite;
import views.jd.JDGestionTypesMotricite;
import views.jd.JDGestionTypesRobot;
import views.jd.JDRobotAjouter;
import views.jd.JDRobotModifier;
import views.jf.JFPrincipal;
import views.jp.JPPrincipalPlacementIncendie;
import views.jp.JPPrincipalPlacementRobots;

/**
 * Jobs 8 to 13, from the Placement tab: fires, robots, robot and locomotion types.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlacementTest {

	/**
	 * Started once in demarrer and shared by every test, so any robot, fire or type a test leaves
	 * behind is seen by the tests that follow.
	 */
	private static JFPrincipal principale;
	private static JPPrincipalPlacementIncendie incendies;
	private static JPPrincipalPlacementRobots robots;

	@BeforeClass
	public static void demarrer() {
		// Starts a 10 by 10 map; job08 counts on these 100 cells when it expects 101 map
		// components.
		principale = Ihm.demarrer(10, 10, 10000);
		// get(0) takes the first panel of that type found in the content pane; the same holds for
		// the robots panel below.
		incendies = Ihm.composants(principale.getContentPane(), JPPrincipalPlacementIncendie.class).get(0);
		robots = Ihm.composants(principale.getContentPane(), JPPrincipalPlacementRobots.class).get(0);
	}

	/**
	 * Reads the cell from the model held by the Simulateur singleton, so asserts on it check the
	 * model and not the view.
	 */
	private static Case cellule(int x, int y) {
		return Simulateur.getInstance().getCarte().getCaseXY(x, y);
	}

	/**
	 * The combo box of robots on the selected cell, reached by its field name; Supprimer and
	 * Modifier act on its selection.
	 */
	private static JComboBox<?> liste() {
		return Ihm.champ(robots, "comboBoxRobotsSurPosition");
	}

	@Test
	public void job08Incendies() {
		// No cell is selected yet, so Placer only shows a message and places nothing.
		Ihm.cliquer(incendies, "Placer");
		assertEquals("Vous n'avez pas encore séléctionnée de case.", Ihm.message());

		Ihm.cliquerCase(principale, 2, 3);
		Ihm.executer(() -> ((JSpinner) Ihm.champ(incendies, "textFieldForce")).setValue(40));
		Ihm.cliquer(incendies, "Placer");
		assertEquals(40.0, cellule(2, 3).getIncendie().getVivacite(), 0);
		assertTrue(Simulateur.getInstance().getManager().getCasesIncendiees().contains(cellule(2, 3)));
		// The fire adds one overlay on the cell's view.
		assertEquals(1, Ihm.surcouches(principale, 2, 3));
		// The map shows each of its hundred cells once, and the fire.
		assertEquals(101, Ihm.carte(principale).getComponentCount());

		// Supprimer acts on the cell still selected, (2,3); the second click finds no fire there
		// and only shows a message.
		Ihm.cliquer(incendies, "Supprimer");
		assertNull(cellule(2, 3).getIncendie());
		assertFalse(Simulateur.getInstance().getManager().getCasesIncendiees().contains(cellule(2, 3)));
		assertEquals(0, Ihm.surcouches(principale, 2, 3));
		Ihm.cliquer(incendies, "Supprimer");
		assertEquals("Il n'y a pas d'incendie sur cette case!", Ihm.message());
	}

	/** Places a robot on the cell x,y through the add dialog. */
	private static JDRobotAjouter ajouter(int x, int y, String nom, String reservoir) {
		// Placer acts on the selected cell, so the cell is clicked first. The dialog is returned
		// so that a caller can correct its fields after a refused input, as job09 does.
		Ihm.cliquerCase(principale, x, y);
		Ihm.cliquer(robots, "Placer");
		JDRobotAjouter dialogue = Ihm.fenetre(JDRobotAjouter.class);
		Ihm.saisir(Ihm.champ(dialogue, "jtf_nom"), nom);
		Ihm.saisir(Ihm.champ(dialogue, "jtf_reservoir"), reservoir);
		Ihm.cliquer(Ihm.champ(dialogue, "jb_valider"));
		return dialogue;
	}

	/**
	 * Linear search by name; returns null when no robot has that name. Names are unique because
	 * the add dialog refuses duplicates.
	 */
	private static Robot robot(String nom) {
		for (Robot r : Simulateur.getInstance().getRobots()) {
			if (r.getNom().equals(nom)) {
				return r;
			}
		}
		return null;
	}

	@Test
	public void job09AjouterRobot() {
		// An empty name and a non-integer tank both fail. Ihm.message is read once per message,
		// and the tank message comes before the name message.
		JDRobotAjouter dialogue = ajouter(4, 4, "", "x");
		assertEquals("Le reservoir doit être un entier positif!", Ihm.message());
		assertEquals("Vous devez donner un nom à ce robot!", Ihm.message());
		// The same dialog is corrected and validated again; valid input closes it.
		Ihm.saisir(Ihm.champ(dialogue, "jtf_nom"), "R1");
		Ihm.saisir(Ihm.champ(dialogue, "jtf_reservoir"), "50");
		Ihm.cliquer(Ihm.champ(dialogue, "jb_valider"));
		assertFalse(dialogue.isVisible());

		Robot r1 = robot("R1");
		assertEquals(50.0, r1.getContenuReservoir(), 0);
		assertTrue(cellule(4, 4).getRobot().contains(r1));
		assertTrue(Simulateur.getInstance().getManager().getRobot().contains(r1));
		assertEquals("R1", liste().getItemAt(0));
		assertEquals(1, Ihm.surcouches(principale, 4, 4));

		// A duplicate name is refused even on the same cell; after cancelling, the simulator still
		// holds only R1.
		dialogue = ajouter(4, 4, "R1", "20");
		assertEquals("Le nom est déjà utilisé par un autre robot!", Ihm.message());
		Ihm.cliquer(Ihm.champ(dialogue, "jb_annuler"));
		assertEquals(1, Simulateur.getInstance().getRobots().size());
	}

	@Test
	public void job10ModifierRobot() {
		// After a deletion, ids no longer match positions in the list of robots.
		ajouter(6, 6, "M1", "10");
		ajouter(6, 6, "M2", "20");
		// M1 is selected and deleted, leaving M2 as the selection. Modifier must then open on M2,
		// the selected robot, and not on whichever robot shares its old list position.
		Ihm.executer(() -> liste().setSelectedItem("M1"));
		Ihm.cliquer(robots, "Supprimer");
		assertEquals("M2", liste().getSelectedItem());

		Ihm.cliquer(robots, "Modifier");
		JDRobotModifier dialogue = Ihm.fenetre(JDRobotModifier.class);
		assertEquals("M2", Ihm.<javax.swing.JTextField>champ(dialogue, "jtf_nom").getText());
		Ihm.saisir(Ihm.champ(dialogue, "jtf_nom"), "M3");
		Ihm.saisir(Ihm.champ(dialogue, "jtf_reservoir"), "75");
		Ihm.cliquer(Ihm.champ(dialogue, "jb_valider"));
		assertFalse(dialogue.isVisible());
		Robot robot = cellule(6, 6).getRobot().get(0);
		assertEquals("M3", robot.getNom());
		assertEquals(75.0, robot.getContenuReservoir(), 0);
		// R1, added by job09 on another cell, keeps its name, so the edit reached only the
		// selected robot.
		assertEquals("R1", robot("R1").getNom());
		assertEquals("M3", liste().getItemAt(0));
	}

	@Test
	public void job11SupprimerRobot() {
		// S1 is alone on (7,1), which is left selected, so Supprimer removes it.
		ajouter(7, 1, "S1", "10");
		Robot s1 = robot("S1");
		assertEquals(1, Ihm.surcouches(principale, 7, 1));
		Ihm.cliquer(robots, "Supprimer");
		assertTrue(cellule(7, 1).getRobot().isEmpty());
		assertFalse(Simulateur.getInstance().getRobots().contains(s1));
		assertFalse(Simulateur.getInstance().getManager().getRobot().contains(s1));
		assertEquals(0, liste().getItemCount());
		assertEquals(0, Ihm.surcouches(principale, 7, 1));
		// The cell is now empty, so a second deletion only shows a message.
		Ihm.cliquer(robots, "Supprimer");
		assertEquals("Il n'y a pas de robot sur cette case!", Ihm.message());
	}

	@Test
	public void job12TypesDeRobot() {
		Ihm.cliquer(robots, "Types de robots");
		JDGestionTypesRobot dialogue = Ihm.fenetre(JDGestionTypesRobot.class);
		// Ajouter appends row 1 after the existing type in row 0. The asserts below fix the column
		// order: 0 name, 1 colour, 2 motor power, 3 cannon power, 4 tank capacity, 5 locomotion.
		// The colour is set straight into the model because it is not typed as text.
		Ihm.cliquer(dialogue, "Ajouter");
		JTable table = Ihm.champ(dialogue, "table");
		Ihm.editer(table, 1, 0, "Lent");
		Ihm.editer(table, 1, 2, "1");
		Ihm.editer(table, 1, 3, "5");
		Ihm.editer(table, 1, 4, "200");
		Ihm.choisir(table, 1, 5, "roues");
		Ihm.executer(() -> table.setValueAt(java.awt.Color.RED, 1, 1));
		Ihm.cliquer(Ihm.champ(dialogue, "jb_valider"));
		assertFalse(dialogue.isVisible());

		// Validating writes the table into Configuration, where the new type is second, after the
		// existing one.
		TypeRobot lent = Configuration.getInstance().getListeTypeRobot().get(1);
		assertEquals("Lent", lent.getNom());
		assertEquals(1, lent.getPuissanceMoteur());
		assertEquals(5, lent.getPuissanceCanon());
		assertEquals(200, lent.getCapaciteReservoir());
		assertEquals(java.awt.Color.RED, lent.getCouleur());
		assertEquals("roues", lent.getMotricite().getNom());

		// The new type is offered when a robot is added.
		Ihm.cliquerCase(principale, 0, 0);
		Ihm.cliquer(robots, "Placer");
		JDRobotAjouter ajout = Ihm.fenetre(JDRobotAjouter.class);
		JComboBox<?> types = Ihm.champ(ajout, "comboBoxTypeRobots");
		assertEquals("Lent", types.getItemAt(1));
		// The add dialog is cancelled, so no robot is created at (0,0).
		Ihm.cliquer(Ihm.champ(ajout, "jb_annuler"));
	}

	/** Opens the robot types dialog, then its Motricités dialog. */
	private static JDGestionTypesMotricite motricites() {
		// Both dialogs stay open, so callers fetch the robot types dialog again with Ihm.fenetre.
		Ihm.cliquer(robots, "Types de robots");
		Ihm.cliquer(Ihm.fenetre(JDGestionTypesRobot.class), "Motricités");
		return Ihm.fenetre(JDGestionTypesMotricite.class);
	}

	@Test
	public void job13Motricites() {
		JDGestionTypesMotricite dialogue = motricites();
		JDGestionTypesRobot robotsTypes = Ihm.fenetre(JDGestionTypesRobot.class);
		JTable proprietes = Ihm.champ(dialogue, "tableTypesMoteur");
		JTable comportements = Ihm.champ(dialogue, "tableComportementTypeTerrain");
		JComboBox<?> motorisations = Ihm.champ(dialogue, "motorisations");

		// In the new row 1, column 0 is the name, 1 the power-to-speed ratio and 2 the engine
		// curve. The motorisations combo lists the types, so it gains "chenilles" at index 1.
		Ihm.cliquer(dialogue, "Ajouter");
		Ihm.editer(proprietes, 1, 0, "chenilles");
		Ihm.editer(proprietes, 1, 1, "20");
		Ihm.choisir(proprietes, 1, 2, ITypeMotricite.Comportement.CARRE);
		assertEquals(2, motorisations.getItemCount());
		assertEquals("chenilles", motorisations.getItemAt(1));

		// Selecting a type shows its per-terrain table, which has three rows, with row 1 being
		// Rocher.
		Ihm.executer(() -> motorisations.setSelectedIndex(1));
		assertEquals(3, comportements.getRowCount());
		assertEquals("Rocher", comportements.getValueAt(1, 0));
		Ihm.choisir(comportements, 1, 1, ITypeMotricite.ComportementSurTerrain.Impossible);
		assertEquals(ITypeMotricite.ComportementSurTerrain.Impossible, comportements.getValueAt(1, 1));
		// Switching back to the first type shows Normal on row 1, so each type keeps its own
		// terrain behaviours.
		Ihm.executer(() -> motorisations.setSelectedIndex(0));
		assertEquals(ITypeMotricite.ComportementSurTerrain.Normal, comportements.getValueAt(1, 1));

		// Validating stores the new type second in Configuration, with Impossible on terrain 1.
		Ihm.cliquer(Ihm.champ(dialogue, "jb_valider"));
		assertFalse(dialogue.isVisible());
		TypeMotricite chenilles = Configuration.getInstance().getListeTypeMotricite().get(1);
		assertEquals("chenilles", chenilles.getNom());
		assertEquals(20, chenilles.getRapportPuissanceVitesse());
		assertEquals(ITypeMotricite.Comportement.CARRE, chenilles.getComportementAmeliorationMoteur());
		assertEquals(ITypeMotricite.ComportementSurTerrain.Impossible,
				chenilles.getComportementsSurTerrain().get(1));

		// The robot types dialog now offers the new motorisation.
		JTable table = Ihm.champ(robotsTypes, "table");
		// The robot types dialog, still open, now offers the new type in its locomotion column.
		// Cancelling leaves type 0 on "roues".
		Ihm.choisir(table, 0, 5, "chenilles");
		assertEquals("chenilles", table.getValueAt(0, 5));
		Ihm.cliquer(Ihm.champ(robotsTypes, "jb_annuler"));
		assertEquals("roues", Configuration.getInstance().getListeTypeRobot().get(0).getMotricite().getNom());
	}

	@Test
	public void job13ZAjoutDeTypeSansMotricite() {
		JDGestionTypesMotricite dialogue = motricites();
		JDGestionTypesRobot robotsTypes = Ihm.fenetre(JDGestionTypesRobot.class);
		JTable proprietes = Ihm.champ(dialogue, "tableTypesMoteur");
		// Every locomotion type is selected and deleted, and validating empties the Configuration
		// list.
		Ihm.executer(() -> proprietes.selectAll());
		Ihm.cliquer(dialogue, "Supprimer");
		assertEquals(0, proprietes.getRowCount());
		Ihm.cliquer(Ihm.champ(dialogue, "jb_valider"));
		assertTrue(Configuration.getInstance().getListeTypeMotricite().isEmpty());

		int types = ((JTable) Ihm.champ(robotsTypes, "table")).getRowCount();
		// Without any locomotion type, Ajouter is refused with a message and adds no row.
		Ihm.cliquer(robotsTypes, "Ajouter");
		assertEquals("Vous devez créer au moins un type de motricité pour pouvoir ajouter un type de robot",
				Ihm.message());
		assertEquals(types, ((JTable) Ihm.champ(robotsTypes, "table")).getRowCount());
		Ihm.cliquer(Ihm.champ(robotsTypes, "jb_annuler"));
	}
}
