package app.faq2;

import core.codec.Converter;

public final class AlarmSerializers {
    /**
     * Always returns the same shared FAQRequestEntityV3Serializer instance.
     */
    public final Converter serializer() {
        return FAQRequestEntityV3Serializer.INSTANCE;
    }
}
