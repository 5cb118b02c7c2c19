package tests;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import controllers.JoeExtinctor;
import views.jf.JFCreationCarte;
import views.jf.JFPrincipal;
import views.jp.JPCarte;

/**
 * Drives the program's windows as a user does: buttons are clicked on the event thread, so that a
 * modal dialog they open leaves the test free to fill it in.
 */
public final class Ihm {

	/** Starts the program as Main does and gives its first window. */
	public static JFCreationCarte lancer() {
		JoeExtinctor.start();
		return fenetre(JFCreationCarte.class);
	}

	/** Starts the program and validates the first window with a blank map of that size. */
	public static JFPrincipal demarrer(int largeur, int hauteur, int dimension) {
		JFCreationCarte creation = lancer();
		saisir(champ(creation, "jtf_largeur"), "" + largeur);
		saisir(champ(creation, "jtf_hauteur"), "" + hauteur);
		saisir(champ(creation, "jtf_dimension"), "" + dimension);
		// The main window shows once validation runs on the event thread.
		cliquer(champ(creation, "jb_valider"));
		JFPrincipal principale = fenetre(JFPrincipal.class);
		// What the window manager's maximising does; xvfb-run has no window manager.
		executer(() -> {
			principale.setSize(1200, 800);
			principale.validate();
		});
		return principale;
	}

	/** A field of a window, private or inherited. */
	@SuppressWarnings("unchecked")
	public static <T> T champ(Object objet, String nom) {
		// getDeclaredField sees only one class's own fields, so the superclasses are searched too;
		// jb_valider is declared in JDPattern.
		for (Class<?> c = objet.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(nom);
				f.setAccessible(true);
				return (T) f.get(objet);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// No class in the chain has that field.
		throw new IllegalArgumentException(nom);
	}

	public static void saisir(Object champ, String texte) {
		// Text is set on the event thread; the window reads it on validation, so no key events are
		// needed.
		executer(() -> ((JTextComponent) champ).setText(texte));
	}

	/** Clicks and waits until the click is handled, or until the modal dialog it opened shows. */
	public static void cliquer(Object bouton) {
		// invokeLater, not invokeAndWait: a modal dialog opened by the click would hold
		// invokeAndWait until it closed. attendre still returns, because the dialog's own loop
		// runs the queued empty task.
		SwingUtilities.invokeLater(() -> ((AbstractButton) bouton).doClick(0));
		attendre();
	}

	public static void cliquer(Container dans, String texte) {
		cliquer(bouton(dans, texte));
	}

	/** Runs on the event thread and waits for it; a modal dialog's own loop runs it too. */
	public static void executer(Runnable r) {
		try {
			if (SwingUtilities.isEventDispatchThread()) {
				// invokeAndWait throws on the event thread itself, so the task runs directly here.
				r.run();
			} else {
				SwingUtilities.invokeAndWait(r);
			}
		} catch (Exception e) {
			// Also wraps the InvocationTargetException carrying what r threw.
			throw new IllegalStateException(e);
		}
	}

	public static void attendre() {
		executer(() -> {
		});
	}

	/** The visible window of that class, waited for. */
	public static <T extends Window> T fenetre(Class<T> classe) {
		// At most 100 rounds of 100 ms: about 10 s.
		for (int i = 0; i < 100; i++) {
			attendre();
			for (Window w : Window.getWindows()) {
				// Hidden windows stay listed until disposed, hence the visibility check.
				if (classe.isInstance(w) && w.isVisible()) {
					return classe.cast(w);
				}
			}
			pause(100);
		}
		fail("no window " + classe.getSimpleName());
		return null;
	}

	public static boolean visible(Class<? extends Window> classe) {
		attendre();
		for (Window w : Window.getWindows()) {
			if (classe.isInstance(w) && w.isVisible()) {
				return true;
			}
		}
		return false;
	}

	/** The message of the message box that shows, which is then closed. */
	public static String message() {
		for (int i = 0; i < 100; i++) {
			attendre();
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isVisible()) {
					List<JOptionPane> panes = composants((JDialog) w, JOptionPane.class);
					if (!panes.isEmpty()) {
						// Disposed first so the modal box stops blocking the code that showed it.
						executer(w::dispose);
						// String.valueOf, since a message can be any object.
						return String.valueOf(panes.get(0).getMessage());
					}
				}
			}
			pause(100);
		}
		fail("no message box");
		return null;
	}

	public static <T> List<T> composants(Container dans, Class<T> classe) {
		List<T> trouves = new ArrayList<T>();
		for (Component c : dans.getComponents()) {
			if (classe.isInstance(c)) {
				trouves.add(classe.cast(c));
			}
			if (c instanceof Container) {
				// Depth-first in component order; every JComponent is a Container, so all of them
				// are searched.
				trouves.addAll(composants((Container) c, classe));
			}
		}
		return trouves;
	}

	public static AbstractButton bouton(Container dans, String texte) {
		for (AbstractButton b : composants(dans, AbstractButton.class)) {
			// First button with exactly this text.
			if (texte.equals(b.getText())) {
				return b;
			}
		}
		throw new IllegalArgumentException(texte);
	}

	/** The map panel that the main window shows now. */
	public static JPCarte carte(JFPrincipal principale) {
		return composants(principale.getContentPane(), JPCarte.class).get(0);
	}

	/** Clicks on the cell x,y of the shown map. */
	public static void cliquerCase(JFPrincipal principale, int x, int y) {
		for (JLabel label : composants(carte(principale), JLabel.class)) {
			// Cells are found by their "x,y" label text.
			if ((x + "," + y).equals(label.getText())) {
				executer(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED,
						System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
				return;
			}
		}
		fail("no cell " + x + "," + y);
	}

	/** How many pictures (fire, robots) the shown map lays over the cell x,y. */
	public static int surcouches(JFPrincipal principale, int x, int y) {
		attendre();
		JPCarte carte = carte(principale);
		metier.interfaces.IChangeableCarte modele = champ(carte, "carte");
		// Cell size is panel size over map size: a 600-pixel panel over 10 cases gives 60.
		int largeur = carte.getWidth() / modele.getLargeur();
		int hauteur = carte.getHeight() / modele.getHauteur();
		int n = 0;
		for (JLabel label : composants(carte, JLabel.class)) {
			// An overlay is a label with no text and an icon, at the cell's top-left corner.
			n += label.getText().isEmpty() && label.getX() == x * largeur && label.getY() == y * hauteur
					&& label.getIcon() != null ? 1 : 0;
		}
		return n;
	}

	/** Edits a table cell through its editor, as typing in it does. */
	public static void editer(javax.swing.JTable table, int ligne, int colonne, String texte) {
		executer(() -> {
			table.editCellAt(ligne, colonne);
			((JTextComponent) table.getEditorComponent()).setText(texte);
			// Commits as Enter would, so the editor's getCellEditorValue decides what is stored.
			table.getCellEditor().stopCellEditing();
		});
	}

	/** Picks a value in a table cell whose editor is a combo box. */
	public static void choisir(javax.swing.JTable table, int ligne, int colonne, Object valeur) {
		executer(() -> {
			table.editCellAt(ligne, colonne);
			((javax.swing.JComboBox<?>) table.getEditorComponent()).setSelectedItem(valeur);
		});
	}

	/** Opens a tab of the main window. */
	public static void onglet(JFPrincipal principale, String titre) {
		executer(() -> {
			javax.swing.JTabbedPane onglets = champ(principale, "jt_onglets");
			onglets.setSelectedIndex(onglets.indexOfTab(titre));
		});
	}

	/** What the program prints from now on. */
	public static java.io.ByteArrayOutputStream console() {
		java.io.ByteArrayOutputStream console = new java.io.ByteArrayOutputStream();
		// Autoflush, so each line is visible at once; System.out is not restored here.
		System.setOut(new java.io.PrintStream(console, true));
		return console;
	}

	/** The number of the last turn that the simulation printed, -1 before the first. */
	public static int dernierTour(java.io.ByteArrayOutputStream console) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("Numéro du tour : (\\d+)")
				.matcher(console.toString());
		int tour = -1;
		while (m.find()) {
			// Keeps the last match.
			tour = Integer.parseInt(m.group(1));
		}
		return tour;
	}

	/** Waits until the condition holds, for 20 s at most. */
	public static void attendreQue(java.util.function.BooleanSupplier condition) {
		// 200 rounds of 100 ms: 20 s.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			pause(100);
		}
		// Checked once more so that a timeout fails the test.
		org.junit.Assert.assertTrue(condition.getAsBoolean());
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Sleep clears the interrupt flag; it is set again for the caller.
			Thread.currentThread().interrupt();
		}
	}
}
