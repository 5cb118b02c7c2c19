/*
 * Orders PointGPS values by latitude, then by longitude; for example, (1, 5) against (1, 2) ties
 * on latitude and returns 1 because 5 > 2.
 */
package utilitaires;

import java.util.Comparator;

/**
 * Comparateur de PointGPS
 */
public class PointGPSComparator implements Comparator<PointGPS> {

    @Override
    public int compare(PointGPS c1, PointGPS c2) {
        // Equal latitudes fall through to the longitude tests, and full equality, or any NaN
        // coordinate where every comparison is false, returns 0.
        if(c1.getLatitude() < c2.getLatitude()) return -1;
        if(c1.getLatitude() > c2.getLatitude()) return 1;
        if(c1.getLongitude() < c2.getLongitude()) return -1;
        if(c1.getLongitude() > c2.getLongitude()) return 1;
        return 0;
    }
}
