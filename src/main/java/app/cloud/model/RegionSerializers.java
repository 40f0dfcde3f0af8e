/*
 * Returns the shared RegionSerializer instance as a Converter on every call.
 */
package app.cloud.model;

import core.codec.Converter;

public final class RegionSerializers {
    public final Converter serializer() {
        return RegionSerializer.INSTANCE;
    }
}
