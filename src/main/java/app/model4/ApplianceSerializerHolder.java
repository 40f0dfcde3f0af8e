/*
 * Hands out the shared PersistentProvisioningAppliancesSerializer instance on every serializer()
 * call.
 */
package app.model4;

import kotlinx.serialization.KSerializer;

public final class ApplianceSerializerHolder {
    public final KSerializer serializer() {
        return PersistentProvisioningAppliancesSerializer.INSTANCE;
    }
}
