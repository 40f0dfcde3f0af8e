/*
 * Returns the shared ProfileSerializer instance from its serializer() accessor.
 */
package app.auth.gigya;

import kotlinx.serialization.KSerializer;

public final class ProfileCompanion {
    public final KSerializer serializer() { return ProfileSerializer.INSTANCE; }
}
