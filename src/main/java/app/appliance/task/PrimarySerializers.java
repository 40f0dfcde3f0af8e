/*
 * serializer() hands back ApplianceDisconnect.INSTANCE as a KSerializer, the same object on every
 * call.
 */
package app.appliance.task;

import kotlinx.serialization.KSerializer;

public final class PrimarySerializers {

    public final KSerializer serializer() {
        return ApplianceDisconnect.INSTANCE;
    }
}
