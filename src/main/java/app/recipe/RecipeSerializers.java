package app.recipe;

public final class RecipeSerializers {
    /**
     * Returns the shared serializer instance rather than creating a new one per call.
     */
    public final rC.a_2 serializer() {
        return AttestPayloadSerializer.INSTANCE;
    }
}
