/*
 * Returns the static PendingEnrollmentDataSerializer instance as this type's KSerializer.
 */
package app.connectivity;

import kotlinx.serialization.KSerializer;

public final class ConnectionResultSerializers {
    public final KSerializer serializer() {
        return PendingEnrollmentDataSerializer.INSTANCE;
    }
}
