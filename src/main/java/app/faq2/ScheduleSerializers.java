/*
 * Returns the FAQQuestionEntityV3Serializer singleton as a KSerializer on each call.
 */
package app.faq2;

import kotlinx.serialization.KSerializer;

public final class ScheduleSerializers {
    public final KSerializer serializer() {
        return FAQQuestionEntityV3Serializer.INSTANCE;
    }
}
