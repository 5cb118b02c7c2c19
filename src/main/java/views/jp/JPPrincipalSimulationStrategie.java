/*
 * Strategy panel with a single choice, "Classique", in a 200 pixel wide combo box under a
 * "Stratégie" title.
 */
package views.jp;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class JPPrincipalSimulationStrategie extends JPanel {
	
	/**
	 * No listener is attached in this class, so picking an item triggers nothing here.
	 */
	private JComboBox strategie;
	
	public JPPrincipalSimulationStrategie() {
		
		this.strategie = new JComboBox();
		this.strategie.addItem("Classique");
		this.strategie.setPreferredSize(new Dimension(200, 20));
		
		this.setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(5, 5, 5, 5));
		this.add(this.strategie, BorderLayout.NORTH);
		this.setBorder(new TitledBorder("Stratégie"));
	}
}
