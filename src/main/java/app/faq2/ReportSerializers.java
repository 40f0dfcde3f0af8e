package app.faq2;

import core.codec.Converter;

public final class ReportSerializers {
    /**
     * Always returns the same shared FAQResponseEntityV3Serializer instance.
     */
    public final Converter serializer() {
        return FAQResponseEntityV3Serializer.INSTANCE;
    }
}
