package appliance.state2;

import core.codec.KSerializer;

public final class ChangeStateEntityCompanion {
    /**
     * Returns the shared serializer for ChangeStateEntity.
     */
    public final KSerializer serializer() {
        return ChangeStateEntitySerializer.INSTANCE;
    }
}
