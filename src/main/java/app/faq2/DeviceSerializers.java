package app.faq2;

import core.codec.Converter;

public final class DeviceSerializers {
    /**
     * Always returns the same shared FAQCategoryEntityV3Serializer instance.
     */
    public final Converter serializer() {
        return FAQCategoryEntityV3Serializer.INSTANCE;
    }
}
