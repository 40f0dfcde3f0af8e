/*
 * Its serializer() method returns the single OvenPropertiesListSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerR0 {
    public final KSerializer serializer() {
        return OvenPropertiesListSerializer.INSTANCE;
    }
}
