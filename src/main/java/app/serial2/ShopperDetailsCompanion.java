/*
 * Returns the shared ProfileUrlEntitySerializer instance as this type's KSerializer.
 */
package app.serial2;

import core.codec.Converter;

public final class ShopperDetailsCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ProfileUrlEntitySerializer.INSTANCE;
    }
}
