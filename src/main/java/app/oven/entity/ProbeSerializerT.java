/*
 * Holder whose serializer() method returns the shared AssistedFoodProbeSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerT {
    public final KSerializer serializer() {
        return AssistedFoodProbeSerializer.INSTANCE;
    }
}
