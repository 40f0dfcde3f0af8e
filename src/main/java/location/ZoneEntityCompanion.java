/*
 * Returns the ApplianceStateUpdate singleton as a Converter. ScheduleWrapper exposes this
 * companion.
 */
package location;

import core.codec.Converter;

public final class ZoneEntityCompanion {
    public final Converter serializer() {
        return ApplianceStateUpdate.INSTANCE;
    }
}
