/*
 * Holds a latitude, longitude and accuracy as a serializable value compared by value. The masked
 * constructor takes a bit per present field and rejects input that lacks any of the three. The
 * plain constructor takes the values directly.
 */
package location;

import core.codec.TypeBinding;

import app.animation2.HashUtils;

import kotlinx.serialization.internal.PluginExceptionsKt;

@TypeBinding
public final class LocationEntity {
    public static final LocationEntityCompanion Companion = new LocationEntityCompanion();
    public final double latitude;
    public final double longitude;
    public final double accuracy;

    public LocationEntity(int i, double latitude, double longitude, double accuracy) {
        // all three fields are required
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, LocationEntitySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public LocationEntity(double latitude, double longitude, double accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationEntity)) {
            return false;
        }
        LocationEntity locationEntity = (LocationEntity) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.latitude, locationEntity.latitude) == 0 && Double.compare(this.longitude, locationEntity.longitude) == 0 && Double.compare(this.accuracy, locationEntity.accuracy) == 0;
    }

    public int hashCode() {
        return Double.hashCode(this.accuracy) + HashUtils.combineHash(this.longitude, Double.hashCode(this.latitude) * 31, 31);
    }

    public String toString() {
        return "LocationEntity(latitude=" + this.latitude + ", longitude=" + this.longitude + ", accuracy=" + this.accuracy + ")";
    }
}
