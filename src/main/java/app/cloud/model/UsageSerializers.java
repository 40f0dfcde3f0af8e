/*
 * Returns the shared UsageSerializer instance as a Converter on every call.
 */
package app.cloud.model;

import core.codec.Converter;

public final class UsageSerializers {
    public final Converter serializer() {
        return UsageSerializer.INSTANCE;
    }
}
