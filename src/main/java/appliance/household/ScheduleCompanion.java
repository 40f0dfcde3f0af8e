package appliance.household;

import core.codec.KSerializer;

public final class ScheduleCompanion {
    /**
     * Returns the serializer for the invitation response.
     */
    public final KSerializer serializer() {
        return InvitationResponseSerializer.INSTANCE;
    }
}
