/*
 * Returns the shared ProductSerializer instance as this type's Converter.
 */
package app.serial2;

import core.codec.Converter;

public final class ProductCompanion {
    public final Converter serializer() {
        return ProductSerializer.INSTANCE;
    }
}
