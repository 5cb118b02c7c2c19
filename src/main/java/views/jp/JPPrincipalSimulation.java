/*
 * Simulation tab panel that stacks, top to bottom, the run controls, the strategy choice and the
 * summary panel at the top of a BorderLayout; only the summary panel receives the parent window.
 */
package views.jp;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import views.ViewHelper;
import views.jf.JFPrincipal;

public class JPPrincipalSimulation extends JPanel{
	
	
	//Fenetre parente
	private JFPrincipal fen;
	
	/**
	 * Constructeur de la classe
	 * @param fenetre La fenêtre père
	 */
	public JPPrincipalSimulation(JFPrincipal fenetre) {
		
		this.fen = fenetre;
		
		this.setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(5, 5, 5, 5));
		
		this.add(ViewHelper.verticalPanel(
				new JPPrincipalSimulationControle(),
				new JPPrincipalSimulationStrategie(),
				new JPPrincipalSimulationBilan(fen)), BorderLayout.NORTH);
	}
	
}
