/*
 * Returns the shared ConflictingAccountSerializer instance from its serializer() accessor.
 */
package app.auth.gigya;

import kotlinx.serialization.KSerializer;

public final class ConflictingAccountCompanion {
    public final KSerializer serializer() { return ConflictingAccountSerializer.INSTANCE; }
}
