/*
 * Returns the shared ErrorEventSerializer instance as this event's Converter.
 */
package app.events;

import core.codec.Converter;

public final class ErrorEventCompanion {
    public final Converter serializer() {
        return ErrorEventSerializer.INSTANCE;
    }
}
