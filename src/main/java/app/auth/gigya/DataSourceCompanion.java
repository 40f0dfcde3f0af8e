/*
 * Returns the shared DataSourceSerializer instance from its serializer() accessor.
 */
package app.auth.gigya;

import kotlinx.serialization.KSerializer;

public final class DataSourceCompanion {
    public final KSerializer serializer() { return DataSourceSerializer.INSTANCE; }
}
