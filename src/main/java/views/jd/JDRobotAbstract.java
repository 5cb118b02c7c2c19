package views.jd;

import controllers.Configuration;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import metier.TypeRobot;

/**
 * Classe abstraite pour la gestion des boîtes de dialogue de menu concernant 
 * les robots.
 * Cette classe contient la structure globale des boîtes de dialogue.
 * Il y a donc trois JPanel : le premier contenant l'ensemble, le deuxième 
 * contenant les labels de champs et le troisième contenant les zones de champs.
 */
public abstract class JDRobotAbstract extends JDPattern {
	
	/** La position du robot dans l'axe des abcisses */
	protected int posX;
	/** La position du robot dans l'axe des ordonnées */
	protected int posY;
	
	/** Le champ pour l'entrée du nom du robot */
	protected JTextField jtf_nom;
	/** Le champ pour l'entrée du contenu du réservoir */
	protected JTextField jtf_reservoir;
	/** La liste déroulante pour la sélection du type de robot */
	protected JComboBox comboBoxTypeRobots;

	/**
	 * Constructeur.
	 * 
	 * @param w_parent
	 *            est le parent
	 * @param titre
	 *            est le titre de la boite de dialogue
	 * @param x
	 *            est la position en abcisse sur la carte du robot
	 * @param y
	 *            est la position en ordonnée sur la carte du robot
	 */
	public JDRobotAbstract(Window w_parent, String titre, Integer x, Integer y) {
		// The three panels built below are filled by the subclasses through the protected fields,
		// so those fields must stay assigned before the constructor returns.
		super(w_parent, titre);
		
		// posX et posY
		posX = x;
		posY = y;
		
		// Le panel général
		JPanel jp_general = new JPanel();
		// Horizontal layout puts the label column on the left and the field column on the right;
		// labels and fields line up only because both columns receive their items in the same
		// order.
		jp_general.setLayout(new BoxLayout(jp_general, BoxLayout.X_AXIS));
		
		JPanel jp_label = new JPanel();
		jp_label.setLayout(new BoxLayout(jp_label, BoxLayout.Y_AXIS));
		
		JPanel jp_value = new JPanel();
		jp_value.setLayout(new BoxLayout(jp_value, BoxLayout.Y_AXIS));
		
		// Pour le nom du robot
		JLabel jl_nom = new JLabel("Nom du robot : ");
		jp_label.add(jl_nom);
		
		jtf_nom = new JTextField(20);
		jp_value.add(jtf_nom);
		
		// Pour le réservoir du robot
		JLabel jl_reservoir = new JLabel("Contenu du réservoir : ");
		jp_label.add(jl_reservoir);
		
		jtf_reservoir = new JTextField(20);
		jp_value.add(jtf_reservoir);
		
		// Pour le type du robot
		JLabel jl_typeRobot = new JLabel("Type de robot : ");
		jp_label.add(jl_typeRobot);
		
		comboBoxTypeRobots = new JComboBox();
		comboBoxTypeRobots.setPreferredSize(new Dimension(100, 20));
		// The combo holds type names, not TypeRobot objects; subclasses map the selected name back
		// to a type by comparing names, so names in the configuration should be distinct.
		for (TypeRobot typeR : Configuration.getInstance().getListeTypeRobot()) {
			comboBoxTypeRobots.addItem(typeR.getNom());
		}
		jp_value.add(comboBoxTypeRobots);
		
		// Ajout des labels et des champs
		jp_general.add(jp_label);
		jp_general.add(jp_value);
		
		add(jp_general);
		// pack is called twice in a row; the second call sees the same components and sizes.
		pack();
		pack();
	}

	/**
	 * Méthode quittant la boite de dialogue.
	 */
	@Override
	protected void quit() {
		// The dialog is only hidden, not disposed.
		setVisible(false);
	}
}
