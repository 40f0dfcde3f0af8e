/*
 * Hands kotlinx.serialization the shared PhaseInfoSerializer instance rather than building a new
 * one.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class DeviceCompanion {
    public final KSerializer serializer() {
        return PhaseInfoSerializer.INSTANCE;
    }
}
