/*
 * Hands out the ModelSerializerImpl converter through its static INSTANCE field.
 */
package app.model6;

import core.codec.Converter;

public final class ModelSerializerHolder {
    public final Converter serializer() {
        return ModelSerializerImpl.INSTANCE;
    }
}
