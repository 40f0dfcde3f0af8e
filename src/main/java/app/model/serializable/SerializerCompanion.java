package app.model.serializable;

/**
 * Holder that hands out the single serializer instance used for every SerializableBase subtype.
 */
public final class SerializerCompanion {
    public final rC.a_2 serializer() {
        return ProgramAssistantStepSerializer.INSTANCE;
    }
}
