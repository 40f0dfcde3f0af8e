/*
 * Returns the WarrantyDetailsSerializer singleton as a KSerializer on each call.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class ValueSerializers {
    public final KSerializer serializer() {
        return WarrantyDetailsSerializer.INSTANCE;
    }
}
