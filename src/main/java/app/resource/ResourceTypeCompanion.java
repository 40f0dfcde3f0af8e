/*
 * Hands kotlinx.serialization the shared ResourceTypeSerializer instance rather than building a
 * new one.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class ResourceTypeCompanion {
    public final KSerializer serializer() {
        return ResourceTypeSerializer.INSTANCE;
    }
}
