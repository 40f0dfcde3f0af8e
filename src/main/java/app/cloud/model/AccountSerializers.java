/*
 * Returns the shared AccountSerializer instance as a Converter on every call.
 */
package app.cloud.model;

import core.codec.Converter;

public final class AccountSerializers {
    public final Converter serializer() {
        return AccountSerializer.INSTANCE;
    }
}
