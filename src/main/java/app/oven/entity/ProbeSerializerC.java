/*
 * Its serializer() method returns the single DualOvenBottomOvenSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerC {
    public final KSerializer serializer() {
        return DualOvenBottomOvenSerializer.INSTANCE;
    }
}
