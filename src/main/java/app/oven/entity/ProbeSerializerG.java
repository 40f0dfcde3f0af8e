/*
 * Holder whose serializer() method returns the shared DualOvenNetworkInterfaceSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerG {
    public final KSerializer serializer() {
        return DualOvenNetworkInterfaceSerializer.INSTANCE;
    }
}
