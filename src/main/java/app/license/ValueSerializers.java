package app.license;

import core.codec.Converter;

public final class ValueSerializers {
    /**
     * Always returns the same shared WarrantyDetailsSerializer instance.
     */
    public final Converter serializer() {
        return WarrantyDetailsSerializer.INSTANCE;
    }
}
