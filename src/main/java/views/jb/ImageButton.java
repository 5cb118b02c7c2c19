/*
 * A 50×50 Swing button whose icon is loaded through GestionnaireImages from the images resource
 * folder, plus an inner mouse listener that outlines the button while the pointer is over it.
 */
package views.jb;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import utilitaires.GestionnaireImages;

public class ImageButton extends JButton {

    /**
     * If the image resource is missing, the exception from the read is printed and the rest of the
     * setup, including size and alignment, is skipped; an unreadable image instead gives a null
     * icon.
     */
    public ImageButton(String imgPath){
        try {
            ImageIcon imageIcon = GestionnaireImages.getImage("/ressources/images/"+imgPath);
            setIcon(imageIcon);
            setPreferredSize(new Dimension(50, 50));
            setHorizontalAlignment(SwingConstants.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MouseListener implements java.awt.event.MouseListener{

        @Override
        public void mouseClicked(MouseEvent e) {

        }

        @Override
        public void mousePressed(MouseEvent e) {

        }

        @Override
        public void mouseReleased(MouseEvent e) {

        }

        @Override
        public void mouseEntered(MouseEvent e) {
            // The outline takes the button's current foreground colour, and mouseExited clears it.
            setBorder(new LineBorder(getForeground()));
        }

        @Override
        public void mouseExited(MouseEvent e) {
            setBorder(null);
        }
    }
}
