/*
 * Its serializer() method returns the single DualOvenPropertiesSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerJ {
    public final KSerializer serializer() {
        return DualOvenPropertiesSerializer.INSTANCE;
    }
}
