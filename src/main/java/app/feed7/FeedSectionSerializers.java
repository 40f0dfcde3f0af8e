package app.feed7;

import kotlinx.serialization.KSerializer;

public final class FeedSectionSerializers {
    public final KSerializer serializer() {
        // Returns the shared serializer instance rather than creating a new one per call.
        return FeedMacroComponentSerializer.INSTANCE;
    }
}
