/*
 * Returns the shared ReadyEventSerializer instance as this event's Converter.
 */
package app.events;

import core.codec.Converter;

public final class ReadyEventCompanion {
    public final Converter serializer() {
        return ReadyEventSerializer.INSTANCE;
    }
}
