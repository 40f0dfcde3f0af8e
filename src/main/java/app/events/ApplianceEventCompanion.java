/*
 * Returns the shared ApplianceEventSerializer instance as this event's Converter.
 */
package app.events;

import core.codec.Converter;

public final class ApplianceEventCompanion {
    public final Converter serializer() {
        return ApplianceEventSerializer.INSTANCE;
    }
}
