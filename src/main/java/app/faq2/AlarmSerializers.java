/*
 * Returns the FAQRequestEntityV3Serializer singleton as a KSerializer on each call.
 */
package app.faq2;

import kotlinx.serialization.KSerializer;

public final class AlarmSerializers {
    public final KSerializer serializer() {
        return FAQRequestEntityV3Serializer.INSTANCE;
    }
}
