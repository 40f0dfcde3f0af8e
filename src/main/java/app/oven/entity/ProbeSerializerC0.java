/*
 * Holder whose serializer() method returns the shared RecipeFeedbackEntitySerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerC0 {
    public final KSerializer serializer() {
        return RecipeFeedbackEntitySerializer.INSTANCE;
    }
}
