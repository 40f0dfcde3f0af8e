package app.faq2;

import core.codec.Converter;

public final class ScheduleSerializers {
    /**
     * Always returns the same shared FAQQuestionEntityV3Serializer instance.
     */
    public final Converter serializer() {
        return FAQQuestionEntityV3Serializer.INSTANCE;
    }
}
