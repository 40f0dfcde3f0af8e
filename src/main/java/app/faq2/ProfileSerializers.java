package app.faq2;

import core.codec.Converter;

public final class ProfileSerializers {
    /**
     * Always returns the same shared FAQAnswerEntityV3Serializer instance.
     */
    public final Converter serializer() {
        return FAQAnswerEntityV3Serializer.INSTANCE;
    }
}
