/*
 * Supplies the static TextEntitySerializer.serializer field as the KSerializer, with no state.
 */
package app.provisioning.entity;

import kotlinx.serialization.KSerializer;

public final class TextSerializers {

    public final KSerializer serializer() {
        return TextEntitySerializer.serializer;
    }
}
