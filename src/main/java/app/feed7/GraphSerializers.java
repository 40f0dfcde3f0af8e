package app.feed7;

import kotlinx.serialization.KSerializer;

public final class GraphSerializers {
    /**
     * Returns the shared serializer instance rather than creating a new one per call.
     */
    public final KSerializer serializer() {
        return FeedRootLayoutSerializer.INSTANCE;
    }
}
