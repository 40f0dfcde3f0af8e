/*
 * Wraps one Geofence in a final field. Equality, hashing and the string form all go through that
 * geofence, so equal regions also hash alike.
 */
package app.device;

import com.google.android.gms.location.Geofence;

public final class CircularRegion {

    public final Geofence geofence;

    public CircularRegion(Geofence geofence) {
        this.geofence = geofence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this instanceof test is the same as an exact class check, which
        // keeps equals symmetric.
        if (!(other instanceof CircularRegion)) return false;

        CircularRegion that = (CircularRegion) other;

        if (!geofence.equals(that.geofence)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return geofence.hashCode();
    }

    @Override
    public final String toString() {
        return "PlatformCircularRegion(geofence=" + geofence + ")";
    }
}
