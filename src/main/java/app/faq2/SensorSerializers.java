package app.faq2;

import core.codec.Converter;

public final class SensorSerializers {
    /**
     * Always returns the same shared FAQRequestIdEntityV3Serializer instance.
     */
    public final Converter serializer() {
        return FAQRequestIdEntityV3Serializer.INSTANCE;
    }
}
