/*
 * Its serializer() method returns the shared OvenWeightAutomaticSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerD0 {
    public final KSerializer serializer() {
        return OvenWeightAutomaticSerializer.INSTANCE;
    }
}
