/*
 * Hands kotlinx.serialization the shared ResourceEntrySerializer instance rather than building a
 * new one.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class ChartCompanion {
    public final KSerializer serializer() {
        return ResourceEntrySerializer.INSTANCE;
    }
}
