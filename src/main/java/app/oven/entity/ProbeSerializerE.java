/*
 * Holder whose serializer() method returns DualOvenEntitySerializer.INSTANCE on every call.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerE {
    public final KSerializer serializer() {
        return DualOvenEntitySerializer.INSTANCE;
    }
}
