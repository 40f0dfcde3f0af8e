/*
 * Supplies ProvisioningStatusDataSerializer.INSTANCE as the KSerializer and holds no state of its
 * own.
 */
package app.provisioning.entity;

import kotlinx.serialization.KSerializer;

public final class ImageSerializers {

    public final KSerializer serializer() {
        return ProvisioningStatusDataSerializer.INSTANCE;
    }
}
