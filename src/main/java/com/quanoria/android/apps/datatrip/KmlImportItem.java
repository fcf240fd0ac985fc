/*
 * Immutable value of latitude, longitude and altitude, with equality and hashing over all three
 * fields.
 */
package com.quanoria.android.apps.datatrip;

public final class KmlImportItem {

    public KmlImportItem(double d, double d2, float f) {
        super();
        this.latitude = d;
        this.longitude = d2;
        this.altitude = f;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with the usual multiplier 31, so the result equals (lat*31 +
        // lon)*31 + alt and swapping latitude with longitude usually changes it.
        return java.lang.Float.hashCode(this.altitude) + (java.lang.Double.hashCode(this.latitude) * 31 + java.lang.Double.hashCode(this.longitude)) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KmlImportItem)) {
            return false;
        }
        KmlImportItem kmlImportItem = (KmlImportItem) obj;
        // Double.compare and Float.compare agree with the hash inputs: NaN equals NaN and 0.0
        // differs from -0.0, so equal items always hash alike.
        return Double.compare(this.latitude, kmlImportItem.latitude) == 0 && Double.compare(this.longitude, kmlImportItem.longitude) == 0 && java.lang.Float.compare(this.altitude, kmlImportItem.altitude) == 0;
    }

    @Override
    public final String toString() {
        return "KmlImportItem(latitude=" + this.latitude + ", longitude=" + this.longitude + ", altitude=" + this.altitude + ')';
    }

    public final double latitude;
    public final double longitude;
    public final float altitude;
}
