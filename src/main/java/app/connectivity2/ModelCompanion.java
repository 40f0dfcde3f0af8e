package app.connectivity2;

/**
 * Gives the serializer for CacheInfo.
 */
public final class ModelCompanion {
    public final rC.a_2 serializer() {
        return CacheInfoSerializer.INSTANCE;
    }
}
