/*
 * Returns the shared RecordSerializer instance as a Converter on every call.
 */
package app.capabilities.cache;

import core.codec.Converter;

public final class RecordSerializers {
    public final Converter serializer() {
        return RecordSerializer.INSTANCE;
    }
}
