/*
 * Row of four image buttons that drive the simulation through the SimulationController singleton:
 * stop calls arreter, play calls lancer, pause calls pause and the fast-forward button calls
 * accelerer. The panel keeps no simulation state of its own, and each click only forwards to the
 * controller.
 */
package views.jp;

import controllers.SimulationController;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import views.ViewHelper;
import views.jb.ImageButton;

public class JPPrincipalSimulationControle extends JPanel {
	
	private ImageButton stop;
	private ImageButton play;
	private ImageButton pause;
	private ImageButton avance;
	
	public JPPrincipalSimulationControle() {
		
		this.stop = new ImageButton("stop.png");
		this.stop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SimulationController.getInstance().arreter();
			}
		});
		
		this.play = new ImageButton("play.png");
		this.play.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SimulationController.getInstance().lancer();
			}
		});
		
		this.pause = new ImageButton("pause.png");
		this.pause.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SimulationController.getInstance().pause();
			}
		});
		
		this.avance = new ImageButton("avance.png");
		this.avance.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SimulationController.getInstance().accelerer();
			}
		});
		
		// The buttons go to ViewHelper.center in the order stop, play, pause, fast forward.
		ImageButton[] components = new ImageButton[4];
		components[0] = this.stop;
		components[1] = this.play;
		components[2] = this.pause;
		components[3] = this.avance;
		
		this.setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(5, 5, 5, 5));
		this.add(ViewHelper.center(components), BorderLayout.NORTH);
		this.setBorder(new TitledBorder("Contrôles"));
	}
}
