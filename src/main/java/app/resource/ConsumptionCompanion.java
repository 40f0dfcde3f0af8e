/*
 * Hands kotlinx.serialization the shared TariffInfoSerializer instance rather than building a new
 * one.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class ConsumptionCompanion {
    public final KSerializer serializer() {
        return TariffInfoSerializer.INSTANCE;
    }
}
