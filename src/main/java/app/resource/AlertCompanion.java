/*
 * Hands kotlinx.serialization the shared ResourceDataSerializer instance rather than building a
 * new one.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class AlertCompanion {
    public final KSerializer serializer() {
        return ResourceDataSerializer.INSTANCE;
    }
}
