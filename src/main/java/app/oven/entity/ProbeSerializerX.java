/*
 * Its serializer() method returns the shared OvenCameraCapabilitySerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerX {
    public final KSerializer serializer() {
        return OvenCameraCapabilitySerializer.INSTANCE;
    }
}
