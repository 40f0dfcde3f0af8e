/*
 * Hands out CacheSerializer.instance, the same serializer object on every call.
 */
package app.connectivity2;

public final class ModelCompanionB {

    public final kotlinx.serialization.KSerializer serializer() {
        return CacheSerializer.instance;
    }
}
