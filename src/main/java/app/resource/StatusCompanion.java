/*
 * Hands kotlinx.serialization the shared SummaryFieldSerializer instance rather than building a
 * new one.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class StatusCompanion {
    public final KSerializer serializer() {
        return SummaryFieldSerializer.INSTANCE;
    }
}
