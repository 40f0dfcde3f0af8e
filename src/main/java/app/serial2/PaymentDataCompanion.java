/*
 * Returns the shared PaymentDataSerializer instance as this type's Converter.
 */
package app.serial2;

import core.codec.Converter;

public final class PaymentDataCompanion {
    public final Converter serializer() {
        return PaymentDataSerializer.INSTANCE;
    }
}
