/*
 * Returns the shared ItemSerializer instance as a Converter on every call.
 */
package app.capabilities.cache;

import core.codec.Converter;

public final class ItemSerializers {
    public final Converter serializer() {
        return ItemSerializer.INSTANCE;
    }
}
