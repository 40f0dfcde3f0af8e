/*
 * Returns the single RvcCustomPlayZoneSerializer instance as the converter for its type.
 */
package wellbeing;

import core.codec.Converter;

public final class SensorTypeCompanion {
    public final Converter serializer() {
        return RvcCustomPlayZoneSerializer.INSTANCE;
    }
}
