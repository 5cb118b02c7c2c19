package views.interfaces;

/**
 * Membre-fonction qu'une classe avec un click sur la carte doit posséder
 */
public interface IClickableCarte {
    /**
     * Ajoute un listener
     * @param listener listener
     */
    void addListener(IClickableCarteListener listener);

    /**
     * supprime un listener
     * @param listener listener
     */
    void removeListener(IClickableCarteListener listener);
}
