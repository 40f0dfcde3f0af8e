/*
 * Hands out CacheInfoSerializer.INSTANCE, the same serializer object on every call.
 */
package app.connectivity2;

public final class ModelCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CacheInfoSerializer.INSTANCE;
    }
}
