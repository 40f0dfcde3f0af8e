/*
 * serializer always returns the shared CheckoutAddressRequestSerializer instance, typed as a
 * Converter.
 */
package app.serialization.companions;

import core.codec.Converter;

public final class StateSerializers {
    public final Converter serializer() {
        return CheckoutAddressRequestSerializer.INSTANCE;
    }
}
