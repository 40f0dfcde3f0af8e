/*
 * Returns the shared QuotaSerializer instance as a Converter on every call.
 */
package app.cloud.model;

import core.codec.Converter;

public final class QuotaSerializers {
    public final Converter serializer() {
        return QuotaSerializer.INSTANCE;
    }
}
