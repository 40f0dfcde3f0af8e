/*
 * Hands kotlinx.serialization the shared WeekSummarySerializer instance rather than building a new
 * one.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class WindowCompanion {
    public final KSerializer serializer() {
        return WeekSummarySerializer.INSTANCE;
    }
}
