package app.model2;

import kotlinx.serialization.KSerializer;

public final class ZoneSerializers {
    public final KSerializer serializer() {
        // Returns the shared serializer instance rather than creating a new one per call.
        return TriggerEntitySerializer.INSTANCE;
    }
}
