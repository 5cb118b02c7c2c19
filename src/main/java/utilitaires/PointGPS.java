package utilitaires;

/**
 * Point GPS (latitude, longitude)
 */
public class PointGPS {

	private double latitude;

	private double longitude;

	public PointGPS(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
