/*
 * Immutable latitude/longitude value whose equality and hash both go through Double.compare and
 * Double.hashCode, so a NaN coordinate equals NaN and 0.0 differs from -0.0.
 */
package app.geodesy;

/**
 * A latitude/longitude pair.
 */
public final class LatLng {
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LatLng)) {
      return false;
    }
    LatLng latLng = (LatLng) other;
    return Double.compare(this.latitude, latLng.latitude) == 0 && Double.compare(this.longitude, latLng.longitude) == 0;
  }

  @Override
  public final int hashCode() {
    // Combines as 31 * hash(latitude) + hash(longitude); int overflow just wraps, and equal pairs
    // still hash alike.
    return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
  }

  @Override
  public final String toString() {
    return "MLatLng(latitude=" + this.latitude + ", longitude=" + this.longitude + ')';
  }
}
