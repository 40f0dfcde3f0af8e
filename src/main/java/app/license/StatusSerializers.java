package app.license;

import core.codec.Converter;

public final class StatusSerializers {
    /**
     * Always returns the same shared WarrantyLayerSerializer instance.
     */
    public final Converter serializer() {
        return WarrantyLayerSerializer.INSTANCE;
    }
}
