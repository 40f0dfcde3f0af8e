/*
 * Returns the shared StartEventSerializer instance as this event's Converter.
 */
package app.events;

import core.codec.Converter;

public final class StartEventCompanion {
    public final Converter serializer() {
        return StartEventSerializer.INSTANCE;
    }
}
