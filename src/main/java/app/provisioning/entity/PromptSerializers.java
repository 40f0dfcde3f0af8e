/*
 * Supplies the static PromptEntitySerializer.serializer field as the KSerializer, with no state.
 */
package app.provisioning.entity;

import kotlinx.serialization.KSerializer;

public final  class PromptSerializers {

    public final KSerializer serializer() {
        return PromptEntitySerializer.serializer;
    }
}
