package app.feed7;

import kotlinx.serialization.KSerializer;

public final class NoteSerializers {
    public final KSerializer serializer() {
        // Returns the shared serializer instance rather than creating a new one per call.
        return FeedLayoutDataSerializer.INSTANCE;
    }
}
