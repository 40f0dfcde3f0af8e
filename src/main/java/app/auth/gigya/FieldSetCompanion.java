/*
 * Returns the shared PreferencesSerializer instance, the same one FieldSet.serializer() gives.
 */
package app.auth.gigya;

import kotlinx.serialization.KSerializer;

public final class FieldSetCompanion {
    public final KSerializer serializer() { return PreferencesSerializer.INSTANCE; }
}
