/*
 * Returns the shared StatusEventSerializer instance as this event's Converter.
 */
package app.events;

import core.codec.Converter;

public final class StatusEventCompanion {
    public final Converter serializer() {
        return StatusEventSerializer.INSTANCE;
    }
}
