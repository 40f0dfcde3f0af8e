/*
 * Returns the static OnboardedAJApplianceSerializer instance as this type's KSerializer.
 */
package app.connectivity;

import kotlinx.serialization.KSerializer;

public final class ConnectionStateSerializers {
    public final KSerializer serializer() {
        return OnboardedAJApplianceSerializer.INSTANCE;
    }
}
