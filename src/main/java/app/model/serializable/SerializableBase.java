/*
 * Abstract base whose kotlinx serialization is routed to ProgramAssistantStepSerializer; Companion
 * hands that serializer out.
 */
package app.model.serializable;

import kotlinx.serialization.Serializable;

@Serializable(with = ProgramAssistantStepSerializer.class)
public abstract class SerializableBase {
    public static final SerializerCompanion Companion = new SerializerCompanion();
}
