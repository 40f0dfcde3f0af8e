/*
 * Returns the static CheckoutAddressSerializer instance as a Converter on each call.
 */
package app.address;

import core.codec.Converter;

public final class ItemSerializers {
    public final Converter serializer() {
        return CheckoutAddressSerializer.instance;
    }
}
