/*
 * Side panel for placing, changing and deleting robots on the map cell the user last clicked. The
 * panel registers itself with the clickable map. Each click stores the cell in dernierClic and
 * refills the combo box with the names of the robots on that cell. Every button except the
 * robot-types one needs such a click first and shows an error without it. Robots on a cell are
 * read through SimulationController's map, while deletion works on the Simulateur model. After
 * placing or deleting, the parent window is reloaded and the combo box is rebuilt from the map.
 */
package views.jp;

import controllers.SimulationController;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import metier.Case;
import metier.Robot;
import metier.Simulateur;

import transverse.infos.IRobot;

import utilitaires.Point2D;

import views.ViewHelper;
import views.interfaces.IClickableCarte;
import views.interfaces.IClickableCarteListener;
import views.jd.JDGestionTypesRobot;
import views.jd.JDRobotAjouter;
import views.jd.JDRobotModifier;
import views.jf.JFPrincipal;

public class JPPrincipalPlacementRobots extends JPanel implements IClickableCarteListener{

	/*** Composants graphiques ***/
	private JButton boutonTypesRobots;
	private JButton boutonPlacerRobot;
	/**
	 * Lists the names of the robots on the clicked cell in the order the map returns them, and
	 * Modifier relies on that order to turn the selected index back into a robot.
	 */
	private JComboBox comboBoxRobotsSurPosition;
	private JButton boutonModifierRobot;
	private JButton boutonSupprimeRobot;

	/*** Propriétés ***/
	private Point2D dernierClic = null;


	/**
	 * Constructeur de la classe
	 * @param fenetre La fenêtre parente
	 */
	public JPPrincipalPlacementRobots(final JFPrincipal fenetre, IClickableCarte carte) {

		//Initialisation des composants
		this.boutonPlacerRobot = new JButton("Placer");
		this.boutonPlacerRobot.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (dernierClic != null) {
					// Opens the add dialog for the clicked cell, passing its x and y.
					new JDRobotAjouter(fenetre, dernierClic.getX(), dernierClic.getY()).setVisible(true);
					
					//Mise à jour de la comboBox
					fenetre.reload();
					// The items are cleared before refilling so names are not listed twice, and
					// the lookup uses a new Point2D with the clicked coordinates.
					comboBoxRobotsSurPosition.removeAllItems();
					Point2D coordonnee = new Point2D(dernierClic.getX(), dernierClic.getY());
					List<IRobot> robots = SimulationController.getInstance().getCarte().getRobots(coordonnee);
					for (IRobot robot : robots) {
						comboBoxRobotsSurPosition.addItem(robot.getNom());
					}
				} else {
					//Aucune case sélectionnée
					ViewHelper.derror(fenetre, "Vous n'avez pas encore sélectionné de case.");
				}
			}
		});
		this.boutonTypesRobots = new JButton("Types de robots");
		this.boutonTypesRobots.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new JDGestionTypesRobot(fenetre).setVisible(true);
			}
		});
		this.comboBoxRobotsSurPosition = new JComboBox();
		this.comboBoxRobotsSurPosition.setPreferredSize(new Dimension(100, 20));
		this.boutonModifierRobot = new JButton("Modifier");
		this.boutonModifierRobot.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (dernierClic != null) {
					// Asks the controller's map again for the robots on the clicked cell, so the
					// list has the same order used to fill the combo box.
					List<IRobot> robots = SimulationController.getInstance().getCarte().getRobots(dernierClic);
					if (robots.size() != 0) {
						// The selected index is used directly on the list; with three robots on
						// the cell and the second name selected, index 1 gives the second robot.
						IRobot robot = robots.get(comboBoxRobotsSurPosition.getSelectedIndex());
						Integer idRobot = robot.getIdRobot();
						new JDRobotModifier(fenetre, dernierClic.getX(), dernierClic.getY(),idRobot).setVisible(true);
						// The combo box shows the new name.
						click(carte, dernierClic);
					} else {
						ViewHelper.derror(fenetre, "Il n'y a pas de robots dans la case sélectionnée.");
					}
				} else {
					//Aucune case sélectionnée
					ViewHelper.derror(fenetre, "Vous n'avez pas encore sélectionnée de case.");
				}
			}
		});
		this.boutonSupprimeRobot = new JButton("Supprimer");
		this.boutonSupprimeRobot.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (dernierClic != null) {
					// Deletion looks up the cell in the Simulateur model and matches the combo box
					// selection by name rather than by index.
					Case _case = Simulateur.getInstance().getCarte().getCaseXY(dernierClic.getX(), dernierClic.getY());
					if (_case.getRobot().size() != 0) {
						Robot r = null;
						// If several robots share the selected name, the last one in the loop is
						// kept; if none match, r stays null and nothing is removed or refreshed.
						for (Robot robot : _case.getRobot()) {
							if (robot.getNom().equals(comboBoxRobotsSurPosition.getSelectedItem())) {
								r = robot;
							}
						}
						if (r != null) {
							// The robot is taken out of its cell, the simulator's robot list and
							// the manager, in that order.
							r.getPosition().removeRobot(r);
							Simulateur.getInstance().getRobots().remove(r);
							Simulateur.getInstance().getManager().removeRobot(r);
							
							//Mise à jour de la comboBox
							fenetre.reload();
							comboBoxRobotsSurPosition.removeAllItems();
							Point2D coordonnee = new Point2D(dernierClic.getX(), dernierClic.getY());
							List<IRobot> robots = SimulationController.getInstance().getCarte().getRobots(coordonnee);
							for (IRobot robot : robots) {
								comboBoxRobotsSurPosition.addItem(robot.getNom());
							}
						}
					} else {
						//Aucun robots sur la case
						ViewHelper.dinformation(fenetre, "Il n'y a pas de robot sur cette case!");
					}					
				} else {
					//Aucune case sélectionnée
					ViewHelper.derror(fenetre, "Vous n'avez pas encore sélectionnée de case.");
				}
			}
		});
 
		//Positionnement des composants
		this.setLayout(new BorderLayout());         
		this.setBorder(new EmptyBorder(5, 5, 5, 5));
		this.add(ViewHelper.verticalComponentsPanel(
				boutonTypesRobots,
				boutonPlacerRobot,
				comboBoxRobotsSurPosition,
				boutonModifierRobot,
				boutonSupprimeRobot), BorderLayout.NORTH);
		
		//Stylisation graphique finale
		this.setBorder(new TitledBorder("Robots"));
		
		//Ecoute des événements
		carte.addListener(this);
	}

	/**
	 * Called by the map for each clicked cell: it records the point and rebuilds the combo box
	 * from the robots found there, so an empty cell leaves the box empty; Modifier also calls it
	 * to refresh the names after an edit.
	 */
	public void click(IClickableCarte carte, Point2D point) {
		dernierClic = point;

		this.comboBoxRobotsSurPosition.removeAllItems();
		List<IRobot> robots = SimulationController.getInstance().getCarte().getRobots(point);
		for (IRobot robot : robots) {
			this.comboBoxRobotsSurPosition.addItem(robot.getNom());
		}
	}
	
}
