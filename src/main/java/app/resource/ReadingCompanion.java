/*
 * Hands kotlinx.serialization the shared MonthSummarySerializer instance rather than building a
 * new one.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class ReadingCompanion {
    public final KSerializer serializer() {
        return MonthSummarySerializer.INSTANCE;
    }
}
