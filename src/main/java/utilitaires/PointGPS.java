/*
 * Holds a GPS position as a latitude and a longitude, read through two getters.
 */
package utilitaires;

/**
 * Point GPS (latitude, longitude)
 */
public class PointGPS {

	private double latitude;

	private double longitude;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
