/*
 * Its serializer() method returns the shared DualOvenPropertiesListSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerM {
    public final KSerializer serializer() {
        return DualOvenPropertiesListSerializer.INSTANCE;
    }
}
