package app.feed7;

import kotlinx.serialization.KSerializer;

public final class FeedItemSerializers {
    /**
     * Returns the shared serializer instance rather than creating a new one per call.
     */
    public final KSerializer serializer() {
        return FeedDataMappingSerializer.INSTANCE;
    }
}
