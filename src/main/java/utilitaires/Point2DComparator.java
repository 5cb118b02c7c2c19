package utilitaires;

import java.util.Comparator;

/**
 * Comparateur de Point2D
 */
public class Point2DComparator implements Comparator<Point2D> {

    /**
     * Sorts by x first and uses y only to break ties, so equal points give 0.
     */
    @Override
    public int compare(Point2D p1, Point2D p2) {
        // (1,9) comes before (2,0); (2,0) comes before (2,5).
        if(p1.getX() < p2.getX()) return -1;
        if(p1.getX() > p2.getX()) return 1;
        if(p1.getY() < p2.getY()) return -1;
        if(p1.getY() > p2.getY()) return 1;
        // 0 exactly when Point2D.equals holds, so sorted sets and equals agree.
        return 0;
    }
}
