/*
 * Delegates to the serializer() of ValidatePncIdEntity's companion to obtain the KSerializer.
 */
package app.provisioning.entity;

import kotlinx.serialization.KSerializer;

public final  class ModeSerializers {

    public final KSerializer serializer() {
        return ValidatePncIdEntity.Companion.serializer();
    }
}
