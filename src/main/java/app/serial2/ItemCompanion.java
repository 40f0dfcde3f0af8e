/*
 * Returns the shared ItemSerializer instance as this type's Converter.
 */
package app.serial2;

import core.codec.Converter;

public final class ItemCompanion {
    public final Converter serializer() {
        return ItemSerializer.INSTANCE;
    }
}
