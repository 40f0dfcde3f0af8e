package app.feed7;

public final class ButtonSerializers {
    public final rC.a_2 serializer() {
        // Returns the shared serializer instance rather than creating a new one per call.
        return FeedGraphLabelSerializer.INSTANCE;
    }
}
