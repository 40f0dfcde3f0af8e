/*
 * Holder whose serializer() method returns OvenMessageQueueEntitySerializer.INSTANCE each time.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerW0 {
    public final KSerializer serializer() {
        return OvenMessageQueueEntitySerializer.INSTANCE;
    }
}
