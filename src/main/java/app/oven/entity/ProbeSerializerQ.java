/*
 * Holder whose serializer() method returns the shared TargetMicrowavePowerSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerQ {
    public final KSerializer serializer() {
        return TargetMicrowavePowerSerializer.INSTANCE;
    }
}
