package app.integrityapi;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the Play Integrity library's express token call (see {@link IntegrityConnection}):
 * asks the connection for the session's token and completes {@code source} with it, or with the
 * failure.
 */
public final class ApplianceDisconnect implements Runnable {
    public final IntegrityConnection connection;
    public final TaskCompletionSource source;
    public final long sessionId;
    public final TaskCompletionSource tracked;

    public ApplianceDisconnect(IntegrityConnection connection, TaskCompletionSource source, long sessionId, TaskCompletionSource tracked) {
        this.connection = connection;
        this.source = source;
        this.sessionId = sessionId;
        this.tracked = tracked;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            source.trySetResult(connection.requestExpressIntegrityToken(sessionId));
        } catch (Exception e) {
            source.trySetException(e);
        }
    }
}
