/*
 * Holder whose serializer() method returns the single OvenNetworkInterfaceSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerL0 {
    public final KSerializer serializer() {
        return OvenNetworkInterfaceSerializer.INSTANCE;
    }
}
