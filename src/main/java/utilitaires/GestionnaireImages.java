package utilitaires;

import java.awt.Dimension;
import java.awt.Image;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Cache of icons keyed by resource path; each path is read from disk once and the same ImageIcon
 * instance is shared by every caller.
 */
public class GestionnaireImages {
    private static Map<String, ImageIcon> gestionnaireImages = new HashMap<>();

    /**
     * Permet de recuperer une image en mémoire
     * @param chemin le chemin vers l'image
     * @return l'imageIcon correspondant
     */
    public static ImageIcon getImage(String chemin) {
        ImageIcon imageSave = gestionnaireImages.get(chemin);
        // A path whose read failed, or that no reader decodes, such as the empty path of a new
        // terrain type, is stored with a null value, so later calls for it retry the read instead
        // of hitting the cache.
        if(imageSave == null){
            try {
                Image lue = ImageIO.read(GestionnaireImages.class.getResource(chemin));
                imageSave = lue == null ? null : new ImageIcon(lue);
            }catch(IOException e) {
                e.printStackTrace();
            }
            gestionnaireImages.put(chemin, imageSave);
        }
        return imageSave;
    }

    /**
     * Permet de recuperer une image en mémoire dans les dimensions voulues
     * @param chemin le chemin vers l'image
     * @param dimensions les dimensions de cette image
     * @return l'imageIcon correspondant
     */
    public static ImageIcon getImage(String chemin, Dimension dimensions){
        ImageIcon image = getImage(chemin);
        // An image that could not be read stays null: there is nothing to scale.
        if(image != null && (dimensions.getWidth() != image.getIconWidth() || dimensions.getHeight() != image.getIconHeight()) ){
            try {
                // The image is read again from the resource rather than from the cached icon, so
                // the scaling starts from the full-size pixels every time.
                Image redimensionnee = ImageIO.read(GestionnaireImages.class.getResource(chemin)).getScaledInstance((int)dimensions.getWidth(), (int)dimensions.getHeight(),  java.awt.Image.SCALE_DEFAULT);
                // This replaces the picture inside the shared cached icon, so every holder of that
                // icon sees the new size, and a later call without dimensions returns the scaled
                // version.
                image.setImage(redimensionnee);
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
        return image;
    }
}
