/*
 * Returns the FAQCategoryEntityV3Serializer singleton as a KSerializer on each call.
 */
package app.faq2;

import kotlinx.serialization.KSerializer;

public final class DeviceSerializers {
    public final KSerializer serializer() {
        return FAQCategoryEntityV3Serializer.INSTANCE;
    }
}
