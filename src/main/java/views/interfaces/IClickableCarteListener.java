package views.interfaces;

import utilitaires.Point2D;

/**
 * Membre-fonction qu'un listener associé doit posséder
 */
public interface IClickableCarteListener {

    /**
     * Action a éxecuter quand la carte est cliqué
     * @param carte carte cliqué
     * @param positionMilieu position une fois la carte replacé dans sa position "centré".
     */
    void click(IClickableCarte carte, Point2D positionMilieu);
}
