/*
 * Returns the WarrantyLayerSerializer singleton as a KSerializer on each call.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class StatusSerializers {
    public final KSerializer serializer() {
        return WarrantyLayerSerializer.INSTANCE;
    }
}
