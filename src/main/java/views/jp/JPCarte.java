/*
 * Shows the map as a Swing panel of labels placed by absolute position, one per cell, with fire
 * and robot icons stacked over each cell's terrain label. The map model calls the three update
 * callbacks, and each one redraws a single cell through updateCase. reload rebuilds every cell
 * label, and refresh resizes them from the panel's current size. A resize that happens outside
 * painting runs refresh. A click on a cell outlines it in red and sends its coordinates to every
 * registered click listener.
 */
package views.jp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import metier.interfaces.IChangeableCarte;
import metier.interfaces.IChangeableCarteListener;

import transverse.infos.IRobot;

import utilitaires.GestionnaireImages;
import utilitaires.Point2D;
import utilitaires.Point2DComparator;

import views.interfaces.IClickableCarte;
import views.interfaces.IClickableCarteListener;

public class JPCarte extends JPanel implements IChangeableCarteListener,
		IClickableCarte, MouseListener {
	/**
	 * Model that supplies the grid size, textures, fires and robots; every size computation
	 * divides by its width and height, so both must be positive.
	 */
	private IChangeableCarte carte;
	/**
	 * One terrain label per cell, keyed by point through Point2DComparator so that equal
	 * coordinates find the same entry.
	 */
	private Map<Point2D, JLabel> casesTerrain = new TreeMap<Point2D, JLabel>(
			new Point2DComparator());
	/**
	 * Overlay labels (fire, robots) for each cell; updateCase discards and rebuilds them on every
	 * call.
	 */
	private Map<Point2D, List<JLabel>> casesExtras = new TreeMap<Point2D, List<JLabel>>(
			new Point2DComparator());
	private List<IClickableCarteListener> listeners = new ArrayList<IClickableCarteListener>();
	private JLabel dernierClic = null;
	/**
	 * Starts false, so resize events before the first paint do not trigger a refresh.
	 */
	private boolean intercepterRedimension = false;

	public JPCarte(IChangeableCarte carte) {
		this.carte = carte;
		reload();
		// Registered after reload, so every update callback finds a label for each cell.
		carte.addListener(this);

		this.addComponentListener(new ComponentListener() {
			public void componentShown(ComponentEvent e) {
			}

			public void componentResized(ComponentEvent e) {
				if (intercepterRedimension) {
					refresh();
				}
			}

			public void componentMoved(ComponentEvent e) {
			}

			public void componentHidden(ComponentEvent e) {
			}

		});
	}

	@Override
	public void paint(Graphics g) {
		// Resize events raised while painting must not trigger a refresh
		intercepterRedimension = false;
		super.paint(g);
		intercepterRedimension = true;
	}

	@Override
	public void updateTexture(Point2D point) {
		updateCase(point);
	}

	@Override
	public void updateRobots(Point2D point) {
		updateCase(point);
	}

	@Override
	public void updateIncendie(Point2D point) {
		updateCase(point);
	}

	public void refresh() {
		// Integer division leaves a remainder unused; for example, 405 px over 10 rows gives 40 px
		// cells and 5 spare pixels.
		int hauteurCase = getHeight() / carte.getHauteur();
		int largeurCase = getWidth() / carte.getLargeur();

		for (Point2D point : casesTerrain.keySet()) {
			// When the panel is smaller than the grid, a cell size is 0; bounds are left as they
			// are, and updateCase then returns without drawing.
			if (hauteurCase > 0 && largeurCase > 0) {
				JLabel label = casesTerrain.get(point);
				label.setBounds(point.getX() * largeurCase,
						point.getY() * hauteurCase, largeurCase,
						hauteurCase);

			}
			updateCase(point);
		}
	}

	public void reload() {
		int largeur = carte.getLargeur();
		int hauteur = carte.getHauteur();

		// Null layout: cells are placed only by the bounds set in refresh and updateCase. The labels
		// of a former reload go first, so that they neither pile up nor hide the new ones.
		setLayout(null);
		removeAll();

		for (int x = 0; x < largeur; x++) {
			for (int y = 0; y < hauteur; y++) {
				// The text "x,y" is also what mouseClicked matches to find a clicked cell's point.
				JLabel labelCase = new JLabel(x + "," + y);
				// Provisional bounds; refresh at the end of reload, or a later resize, replaces
				// them with the real cell bounds.
				labelCase.setBounds(0, 0, largeur, hauteur);
				labelCase.setBorder(new LineBorder(new Color(0, 0, 0), 1));
				add(labelCase);

				Point2D point = new Point2D(x, y);
				casesTerrain.put(point, labelCase);
				labelCase.addMouseListener(this);
			}
		}

		refresh();
		revalidate();
	}

	public void updateCase(Point2D point) {
		// Same cell size as refresh; the whole update is skipped while either size is 0, such as
		// before the panel is laid out.
		int hauteurCase = getHeight() / carte.getHauteur();
		int largeurCase = getWidth() / carte.getLargeur();

		if (hauteurCase > 0 && largeurCase > 0) {
			int posx = point.getX() * largeurCase;
			int posy = point.getY() * hauteurCase;
			Dimension dimensions = new Dimension(largeurCase, hauteurCase);

			// The terrain image is fetched at the current cell size, so it is reloaded whenever
			// the cell is redrawn.
			casesTerrain.get(point).setIcon(
					GestionnaireImages
							.getImage(carte.getTexture(point), dimensions));

			if (casesExtras.get(point) == null) {
				casesExtras.put(point, new ArrayList<JLabel>());
			}

			// Old overlays are removed before new ones are added, so repeated updates of a cell do
			// not pile up labels.
			for (JLabel label : casesExtras.get(point)) {
				remove(label);
			}
			casesExtras.get(point).clear();

			if (carte.getIncendie(point) != null
					&& carte.getIncendie(point).isActif()) {
				JLabel label = new JLabel();
				label.setBounds(posx, posy, largeurCase, hauteurCase);
				label.setIcon(GestionnaireImages.getImage(
						"/ressources/terrains/feu.jpg", dimensions));
				casesExtras.get(point).add(label);
				// Index 0 is the top of Swing's stacking order, so this label covers the terrain
				// label, and robots added after it cover the fire.
				this.add(label, 0);
			}

			// Each robot gets its own label with the same bounds, so several robots on one cell
			// overlap exactly.
			for (IRobot robot : carte.getRobots(point)) {
				JLabel label = new JLabel();
				label.setBounds(posx, posy, largeurCase, hauteurCase);
				label.setIcon(GestionnaireImages.getImage(
						"/ressources/terrains/robot.png", dimensions));
				casesExtras.get(point).add(label);
				this.add(label, 0);
			}
		}
	}

	@Override
	public void addListener(IClickableCarteListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeListener(IClickableCarteListener listener) {
		listeners.remove(listener);
	}

	public List<IClickableCarteListener> getListeners() {
		return listeners;
	}

	public void setListeners(List<IClickableCarteListener> listeners) {
		// Replaces the list itself; later add and remove calls then change the caller's list.
		this.listeners = listeners;
	}

	@Override
	public void mouseClicked(MouseEvent event) {

		// Only one cell is outlined in red at a time; the previous one returns to black.
		if (dernierClic != null) {
			dernierClic.setBorder(new LineBorder(new Color(0, 0, 0), 1));
		}
		((JLabel) event.getSource()).setBorder(new LineBorder(new Color(254, 0,
				0), 1));
		dernierClic = (JLabel) event.getSource();

		Point2D point = null;
		// Linear scan matching label text; overlay labels have no mouse listener, so the source is
		// always a terrain label.
		for (Map.Entry<Point2D, JLabel> entry : casesTerrain.entrySet()) {
			if (((JLabel) event.getSource()).getText().equals(
					entry.getValue().getText())) {
				point = entry.getKey();
				break;
			}
		}

		if (point != null) {
			for (IClickableCarteListener listener : listeners) {
				listener.click(this, point);
			}
		}

	}

	@Override
	public void mouseEntered(MouseEvent event) {

	}

	@Override
	public void mouseExited(MouseEvent event) {

	}

	@Override
	public void mousePressed(MouseEvent event) {

	}

	@Override
	public void mouseReleased(MouseEvent event) {

	}
}
