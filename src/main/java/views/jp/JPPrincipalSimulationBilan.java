/*
 * Summary panel with five rows, each pairing a "Donnée n" label with a text field that holds "
 * Valeur", above an "Exporter bilan" button. The rows and the button share a BorderLayout with a
 * 15 pixel vertical gap, and the whole block sits at the top under a "Bilan" title.
 */
package views.jp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import views.ViewHelper;
import views.jf.JFPrincipal;

public class JPPrincipalSimulationBilan extends JPanel{
	
	//Boutons
	private JButton exporterBilan;

	//Fenêtre parente
	private JFPrincipal fen;
	
	/**
	 * Constructeur de la classe
	 * @param fenetre La fenêtre parente
	 */
	public JPPrincipalSimulationBilan(JFPrincipal fenetre) {
		
		this.fen = fenetre;
		
		JComponent[] components = new JComponent[5];
		JLabel[] labels = new JLabel[1];
		JTextField[] composants = new JTextField[1];
		// Each pass puts a new label and a new field into the one-slot arrays and turns them into
		// one row; i runs from 0 to 4, so the labels read Donnée 1 to Donnée 5.
		for (int i = 0 ; i < components.length ; i++) {
			
			labels[0] = new JLabel("Donnée "+(i+1)+" : ");
			labels[0].setPreferredSize(new Dimension(90, 20));
			
			composants[0] = new JTextField(" Valeur");
			composants[0].setPreferredSize(new Dimension(90, 20));
			
			components[i] = new JPanel();
			components[i] = ViewHelper.inputs(labels, composants);
		}
		
		this.exporterBilan = new JButton("Exporter bilan");
		this.exporterBilan.setPreferredSize(new Dimension(190, 20));
		this.exporterBilan.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		
		JPanel panelCenter = new JPanel();
		panelCenter.setBorder(new EmptyBorder(5, 5, 5, 5));
		BorderLayout layout = new BorderLayout();
		layout.setVgap(15);
		panelCenter.setLayout(layout);
		// Rows fill the center of panelCenter and the button goes south, so the button sits below
		// the last row.
		panelCenter.add(ViewHelper.verticalComponentsPanel(components));
		panelCenter.add(exporterBilan, BorderLayout.SOUTH);
		
		this.setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(5, 5, 5, 5));
		this.add(panelCenter, BorderLayout.NORTH);
		this.setBorder(new TitledBorder("Bilan"));
	}
}
