/*
 * Returns the shared EnrolmentEventSerializer instance as this event's Converter.
 */
package app.events;

import core.codec.Converter;

public final class EnrolmentEventCompanion {
    public final Converter serializer() {
        return EnrolmentEventSerializer.INSTANCE;
    }
}
