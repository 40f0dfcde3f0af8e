package app.feed7;

public final class FeedItemSerializers {
    /**
     * Returns the shared serializer instance rather than creating a new one per call.
     */
    public final rC.a_2 serializer() {
        return FeedDataMappingSerializer.INSTANCE;
    }
}
