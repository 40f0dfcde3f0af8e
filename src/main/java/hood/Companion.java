package hood;

/**
 * Returns the shared serializer instance for the initial setup feed.
 */
public final class Companion {
    public final rC.a_2 serializer() {
        return InitialSetupFeedSerializer.INSTANCE;
    }
}
