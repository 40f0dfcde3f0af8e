/*
 * Hands kotlinx.serialization the shared CycleStepSerializer instance rather than building a new
 * one.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class SensorCompanion {
    public final KSerializer serializer() {
        return CycleStepSerializer.INSTANCE;
    }
}
