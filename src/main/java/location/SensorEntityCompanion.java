/*
 * Returns the SensorEntitySerializer singleton as this companion's Converter.
 */
package location;

import core.codec.Converter;

public final class SensorEntityCompanion {
    public final Converter serializer() {
        return SensorEntitySerializer.INSTANCE;
    }
}
