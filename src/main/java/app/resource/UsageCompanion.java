/*
 * Hands kotlinx.serialization the shared SeriesValueSerializer instance rather than building a new
 * one.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class UsageCompanion {
    public final KSerializer serializer() {
        return SeriesValueSerializer.INSTANCE;
    }
}
