package app.model2;

public final class ModelSerializers {
    public final rC.a_2 serializer() {
        // Returns the shared serializer instance rather than creating a new one per call.
        return ModelEntitySerializer.INSTANCE;
    }
}
