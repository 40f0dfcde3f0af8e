/*
 * Supplies the static ErrorEntitySerializer.serializer field as the KSerializer, with no state.
 */
package app.provisioning.entity;

import kotlinx.serialization.KSerializer;

public final  class ErrorSerializers {

    public final KSerializer serializer() {
        return ErrorEntitySerializer.serializer;
    }
}
