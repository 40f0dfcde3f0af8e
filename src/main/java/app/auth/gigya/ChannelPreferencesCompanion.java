/*
 * Returns the shared ChannelPreferencesSerializer instance from its serializer() accessor.
 */
package app.auth.gigya;

import kotlinx.serialization.KSerializer;

public final class ChannelPreferencesCompanion {
    public final KSerializer serializer() { return ChannelPreferencesSerializer.INSTANCE; }
}
