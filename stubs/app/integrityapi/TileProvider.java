package app.integrityapi;

/**
 * Stand-in for the Play Integrity library's client behind a prepared token provider (see
 * {@link IntegrityConnection}): the connection its requests go through.
 */
public final class TileProvider {
    public final IntegrityConnection connection;

    public TileProvider(IntegrityConnection connection) {
        this.connection = connection;
    }
}
