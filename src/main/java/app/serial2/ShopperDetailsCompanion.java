package app.serial2;

import core.codec.Converter;

/**
 * Exposes the converter for this type.
 */
public final class ShopperDetailsCompanion {
    public final Converter serializer() {
        return ProfileUrlEntitySerializer.INSTANCE;
    }
}
