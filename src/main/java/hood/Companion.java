/*
 * Returns InitialSetupFeedSerializer as the serializer.
 */
package hood;

public final class Companion {
    public final kotlinx.serialization.KSerializer serializer() {
        return InitialSetupFeedSerializer.INSTANCE;
    }
}
