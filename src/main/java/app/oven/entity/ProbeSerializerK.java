/*
 * Its serializer() method returns the shared TargetFoodProbeTemperatureSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerK {
    public final KSerializer serializer() {
        return TargetFoodProbeTemperatureSerializer.INSTANCE;
    }
}
