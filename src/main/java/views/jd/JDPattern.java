package views.jd;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Modal dialog with a content panel for the subclasses and the buttons "Valider" (Enter) and
 * "Annuler" (Escape).
 */
public abstract class JDPattern extends JDialog implements ActionListener {

	/** Le panel que remplissent les sous-classes */
	protected JPanel jp_contenu;

	/** Le bouton de validation */
	protected JButton jb_valider;

	/** Le bouton d'annulation */
	protected JButton jb_annuler;

	public JDPattern(Window w_parent, String titre) {
		// setVisible(true) blocks the caller until the dialog is hidden, and every other window of
		// the application stays blocked meanwhile.
		super(w_parent, titre, ModalityType.APPLICATION_MODAL);

		jp_contenu = new JPanel();
		jp_contenu.setLayout(new BoxLayout(jp_contenu, BoxLayout.Y_AXIS));
		// add goes to the content pane, whose layout is a BorderLayout.
		add(jp_contenu, BorderLayout.CENTER);

		JPanel jp_bas = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		jb_valider = new JButton("Valider");
		jb_valider.addActionListener(this);
		jb_annuler = new JButton("Annuler");
		jb_annuler.addActionListener(this);
		jp_bas.add(jb_valider);
		jp_bas.add(jb_annuler);
		add(jp_bas, BorderLayout.SOUTH);

		// Enter in any field of the dialog presses Valider.
		getRootPane().setDefaultButton(jb_valider);
		// Escape calls quit() directly, like Annuler, without going through actionPerformed.
		getRootPane().registerKeyboardAction(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				quit();
			}
		}, KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/** Valider la saisie */
	protected abstract void ok();

	/** Fermer la boîte de dialogue */
	protected abstract void quit();

	@Override
	public void actionPerformed(ActionEvent event) {
		// Both buttons share this listener and are told apart by identity.
		if (event.getSource() == jb_valider) {
			ok();
		} else if (event.getSource() == jb_annuler) {
			quit();
		}
	}
}
