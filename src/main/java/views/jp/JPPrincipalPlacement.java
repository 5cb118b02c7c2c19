/*
 * Stacks the robot, fire and modifier placement panels in one column, giving each the window and
 * the clickable map it is built with.
 */
package views.jp;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import views.ViewHelper;
import views.interfaces.IClickableCarte;
import views.jf.JFPrincipal;

public class JPPrincipalPlacement extends JPanel {
	private JFPrincipal fen;

	public JPPrincipalPlacement(JFPrincipal fenetre, IClickableCarte carte) {
		fen = fenetre;
		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(5, 5, 5, 5));
		add(ViewHelper.verticalPanel(new JPPrincipalPlacementRobots(fen, carte),
				new JPPrincipalPlacementIncendie(fen, carte),
				new JPPrincipalPlacementModificateur(carte)), BorderLayout.NORTH);
	}
}
