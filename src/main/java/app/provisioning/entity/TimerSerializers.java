/*
 * Supplies InstructionsResponseEntitySerializer.INSTANCE as the KSerializer and holds no state of
 * its own.
 */
package app.provisioning.entity;

import kotlinx.serialization.KSerializer;

public final  class TimerSerializers {

    public final KSerializer serializer() {
        return InstructionsResponseEntitySerializer.INSTANCE;
    }
}
