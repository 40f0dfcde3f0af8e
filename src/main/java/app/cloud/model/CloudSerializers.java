/*
 * Returns the shared CloudSerializer instance as a Converter on every call.
 */
package app.cloud.model;

import core.codec.Converter;

public final class CloudSerializers {
    public final Converter serializer() {
        return CloudSerializer.INSTANCE;
    }
}
