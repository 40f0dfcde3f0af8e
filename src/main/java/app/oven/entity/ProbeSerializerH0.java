/*
 * Holder whose serializer() method returns the shared OvenAlertSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerH0 {
    public final KSerializer serializer() {
        return OvenAlertSerializer.INSTANCE;
    }
}
