/*
 * Wraps one FillElementCompanion built from decoded input. Bit 0 of the mask must be set,
 * otherwise construction fails with the ApplianceStateUpdate descriptor. For example, mask 0 gives
 * 0 & 1 = 0.
 */
package location;

import app.fridge.FillElementCompanion;
import core.codec.TypeBinding;

import serial.SerializationExceptions;

@TypeBinding
public final class ScheduleWrapper {
    public static final ZoneEntityCompanion Companion = new ZoneEntityCompanion();
    public final FillElementCompanion entity;

    public ScheduleWrapper(int i, FillElementCompanion entity) {
        if (1 == (i & 1)) {
            this.entity = entity;
        } else {
            SerializationExceptions.throwMissingFieldException(i, 1, ApplianceStateUpdate.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
