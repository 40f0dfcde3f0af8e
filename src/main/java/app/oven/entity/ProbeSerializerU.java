/*
 * Its serializer() method returns the shared TargetTemperatureCSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerU {
    public final KSerializer serializer() {
        return TargetTemperatureCSerializer.INSTANCE;
    }
}
