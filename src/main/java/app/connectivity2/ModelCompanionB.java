package app.connectivity2;

/**
 * Gives the serializer for cached entries.
 */
public final class ModelCompanionB {

    public final rC.a_2 serializer() {
        return CacheSerializer.instance;
    }
}
