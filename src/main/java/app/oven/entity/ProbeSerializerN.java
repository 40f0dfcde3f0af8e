/*
 * Companion of ProbeProgramO; its serializer() method returns
 * TargetFoodProbeTemperatureFSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerN {
    public final KSerializer serializer() {
        return TargetFoodProbeTemperatureFSerializer.INSTANCE;
    }
}
