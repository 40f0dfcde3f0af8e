/*
 * Returns the LocationEntitySerializer singleton as LocationEntity's Converter.
 */
package location;

import core.codec.Converter;

public final class LocationEntityCompanion {
    public final Converter serializer() {
        return LocationEntitySerializer.INSTANCE;
    }
}
