package app.recipe;

public final class IngredientSerializers {
    /**
     * Returns the shared serializer instance rather than creating a new one per call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
