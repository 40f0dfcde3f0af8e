/*
 * Supplies ApplianceEntitySerializer.INSTANCE as the KSerializer and holds no state of its own.
 */
package app.provisioning.entity;

import kotlinx.serialization.KSerializer;

public final  class CodeSerializers {

    public final KSerializer serializer() {
        return ApplianceEntitySerializer.INSTANCE;
    }
}
