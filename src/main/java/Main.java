/*
 * Entry point that hands startup to JoeExtinctor.start, which builds the application.
 */
import controllers.JoeExtinctor;

public class Main {

    /**
     * Programme principal
     */
    public static void main(String[] args) {
    	JoeExtinctor.start();
    }

}
