/*
 * Hands out InvitationTokenResponseSerializer.INSTANCE whenever a serializer is requested.
 */
package appliance.household;

import kotlinx.serialization.KSerializer;

public final class StatusCompanion {
    public final KSerializer serializer() {
        return InvitationTokenResponseSerializer.INSTANCE;
    }
}
