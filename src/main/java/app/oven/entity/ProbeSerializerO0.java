/*
 * Holder whose serializer() method returns the shared OvenPropertiesSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerO0 {
    public final KSerializer serializer() {
        return OvenPropertiesSerializer.INSTANCE;
    }
}
