package app.serial2;

import core.codec.Converter;

/**
 * Exposes the converter for this type.
 */
public final class AddressCompanion {
    public final Converter serializer() {
        return UrlEntitySerializer.INSTANCE;
    }
}
