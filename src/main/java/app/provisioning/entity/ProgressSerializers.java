/*
 * Supplies the static ProgressEntitySerializer.serializer field as the KSerializer, with no state.
 */
package app.provisioning.entity;

import kotlinx.serialization.KSerializer;

public final  class ProgressSerializers {

    public final KSerializer serializer() {
        return ProgressEntitySerializer.serializer;
    }
}
