/*
 * Supplies the static LottieEntitySerializer.serializer field as the KSerializer, with no state.
 */
package app.provisioning.entity;

import kotlinx.serialization.KSerializer;

public final class LottieSerializers {

    public final KSerializer serializer() {
        return LottieEntitySerializer.serializer;
    }
}
