/*
 * Supplies the static StateEntitySerializer.serializer field as the KSerializer, with no state.
 */
package app.provisioning.entity;

import kotlinx.serialization.KSerializer;

public final  class StateSerializers {

    public final KSerializer serializer() {
        return StateEntitySerializer.serializer;
    }
}
