package app.model6;

import core.codec.Converter;

/**
 * Hands out the ModelSerializer converter through its static INSTANCE field.
 */
public final class ModelSerializerProvider {
    public final Converter serializer() {
        return ModelSerializer.INSTANCE;
    }
}
