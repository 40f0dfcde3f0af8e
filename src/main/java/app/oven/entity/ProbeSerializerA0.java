/*
 * Holds a serializer() method that returns the shared WeightSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerA0 {
    public final KSerializer serializer() {
        return WeightSerializer.INSTANCE;
    }
}
