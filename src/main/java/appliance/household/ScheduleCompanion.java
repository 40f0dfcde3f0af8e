/*
 * Hands out InvitationResponseSerializer.INSTANCE whenever a serializer is requested.
 */
package appliance.household;

import kotlinx.serialization.KSerializer;

public final class ScheduleCompanion {
    public final KSerializer serializer() {
        return InvitationResponseSerializer.INSTANCE;
    }
}
