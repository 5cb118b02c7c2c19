package views;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Static helpers shared by the views: message boxes, file choosers and panel layouts.
 */
public class ViewHelper {

	/** Boîte de dialogue d'erreur */
	public static void derror(Component parent, String titre, String message) {
		// Modal: the caller waits until the box is closed. A null parent centres it on the screen.
		JOptionPane.showMessageDialog(parent, message, titre, JOptionPane.ERROR_MESSAGE);
	}

	public static void derror(Component parent, String message) {
		derror(parent, "Erreur", message);
	}

	/** Boîte de dialogue d'information */
	public static void dinformation(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message, "Information",
				JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * @return le chemin du fichier à ouvrir, null si l'utilisateur annule
	 */
	public static String ouvrir(Component parent, String titre, String extension,
			String description) {
		JFileChooser chooser = chooser(titre, extension, description);
		// Cancel, closing the window or an error all give another value, hence null.
		if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
			return chooser.getSelectedFile().getPath();
		}
		return null;
	}

	/**
	 * @return le chemin du fichier à enregistrer, null si l'utilisateur annule
	 */
	public static String sauvegarder(Component parent, String titre, String extension,
			String description) {
		JFileChooser chooser = chooser(titre, extension, description);
		if (chooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
			// The filter only hides other files. A name typed without the extension is returned
			// without it.
			return chooser.getSelectedFile().getPath();
		}
		return null;
	}

	private static JFileChooser chooser(String titre, String extension, String description) {
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(titre);
		// extension is given without its dot, as "png". The filter also keeps directories so the
		// user can browse.
		chooser.setFileFilter(new FileNameExtensionFilter(description, extension));
		return chooser;
	}

	/** Panels empilés de haut en bas */
	public static JPanel verticalPanel(JPanel... panels) {
		JPanel panel = new JPanel();
		// BoxLayout needs the panel it lays out, so it can only be set once the panel exists.
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		for (JPanel p : panels) {
			panel.add(p);
		}
		return panel;
	}

	/** Composants empilés de haut en bas, à la même largeur */
	public static JPanel verticalComponentsPanel(JComponent... composants) {
		// Zero rows means as many as needed, in one column, so every component gets the same width
		// and height.
		JPanel panel = new JPanel(new GridLayout(0, 1));
		for (JComponent composant : composants) {
			panel.add(composant);
		}
		return panel;
	}

	/** Une ligne label / champ par paire */
	public static JPanel inputs(JLabel[] labels, JComponent[] composants) {
		// Two columns filled row by row, label then field. Extra components are ignored; fewer
		// components than labels throw.
		JPanel panel = new JPanel(new GridLayout(0, 2));
		for (int i = 0; i < labels.length; i++) {
			panel.add(labels[i]);
			panel.add(composants[i]);
		}
		return panel;
	}

	/** Composants centrés sur une ligne */
	public static JPanel center(JComponent[] composants) {
		// A row too narrow for all components wraps onto the next line.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		for (JComponent composant : composants) {
			panel.add(composant);
		}
		return panel;
	}
}
