/*
 * Returns the FAQResponseEntityV3Serializer singleton as a KSerializer on each call.
 */
package app.faq2;

import kotlinx.serialization.KSerializer;

public final class ReportSerializers {
    public final KSerializer serializer() {
        return FAQResponseEntityV3Serializer.INSTANCE;
    }
}
