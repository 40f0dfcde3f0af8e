/*
 * Hands out ReceivedInvitationDtoResponseSerializer.INSTANCE whenever a serializer is requested.
 */
package appliance.household;

import kotlinx.serialization.KSerializer;

public final class SettingsCompanion {
    public final KSerializer serializer() {
        return ReceivedInvitationDtoResponseSerializer.INSTANCE;
    }
}
