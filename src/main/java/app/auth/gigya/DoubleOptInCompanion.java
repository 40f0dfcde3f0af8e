/*
 * Returns the shared DoubleOptInSerializer instance from its serializer() accessor.
 */
package app.auth.gigya;

import kotlinx.serialization.KSerializer;

public final class DoubleOptInCompanion {
    public final KSerializer serializer() { return DoubleOptInSerializer.INSTANCE; }
}
