/*
 * Returns the shared ConsumerPreferencesSerializer instance from its serializer() accessor.
 */
package app.auth.gigya;

import kotlinx.serialization.KSerializer;

public final class ConsumerPreferencesCompanion {
    public final KSerializer serializer() { return ConsumerPreferencesSerializer.INSTANCE; }
}
