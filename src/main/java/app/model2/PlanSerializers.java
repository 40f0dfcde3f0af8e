package app.model2;

import kotlinx.serialization.KSerializer;

public final class PlanSerializers {
    public final KSerializer serializer() {
        // Returns the shared serializer instance rather than creating a new one per call.
        return TriggerPropertiesEntitySerializer.INSTANCE;
    }
}
