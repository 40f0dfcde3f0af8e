/*
 * Returns the single ProgramAssistantStepSerializer instance named by SerializableBase's
 * annotation.
 */
package app.model.serializable;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return ProgramAssistantStepSerializer.INSTANCE;
    }
}
