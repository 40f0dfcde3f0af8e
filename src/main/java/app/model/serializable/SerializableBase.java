package app.model.serializable;

import core.codec.g;

/**
 * Serialization of every subtype goes through ProgramAssistantStepSerializer, not a per-class
 * generated serializer.
 */
@g(with = ProgramAssistantStepSerializer.class)
public abstract class SerializableBase {
    public static final SerializerCompanion Companion = new SerializerCompanion();
}
