/*
 * Hands kotlinx.serialization the shared EnergyCycleEntrySerializer instance rather than building
 * a new one.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class TariffCompanion {
    public final KSerializer serializer() {
        return EnergyCycleEntrySerializer.INSTANCE;
    }
}
