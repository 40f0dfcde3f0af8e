/*
 * Returns the FAQRequestIdEntityV3Serializer singleton as a KSerializer on each call.
 */
package app.faq2;

import kotlinx.serialization.KSerializer;

public final class SensorSerializers {
    public final KSerializer serializer() {
        return FAQRequestIdEntityV3Serializer.INSTANCE;
    }
}
