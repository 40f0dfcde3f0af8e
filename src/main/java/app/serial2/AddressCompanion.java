/*
 * Returns the shared UrlEntitySerializer instance as this type's KSerializer.
 */
package app.serial2;

import core.codec.Converter;

public final class AddressCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return UrlEntitySerializer.INSTANCE;
    }
}
