/*
 * Returns the shared AmountSerializer instance as this type's Converter.
 */
package app.serial2;

import core.codec.Converter;

public final class AmountCompanion {
    public final Converter serializer() {
        return AmountSerializer.INSTANCE;
    }
}
