/*
 * Returns the FAQAnswerEntityV3Serializer singleton as a KSerializer on each call.
 */
package app.faq2;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializers {
    public final KSerializer serializer() {
        return FAQAnswerEntityV3Serializer.INSTANCE;
    }
}
