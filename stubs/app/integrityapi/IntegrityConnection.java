package app.integrityapi;

import android.util.Log;
import app.playcore.ServiceConnector;
import java.util.Locale;

/**
 * Stand-in for the Play Integrity library's connection to the Play Store's integrity service
 * (the library is not to be had here): its {@link #logger} and its {@link #connector}. This
 * machine has no Play Store, so an express token request fails as the library's does without it.
 */
public final class IntegrityConnection {
    public final Logger logger = new Logger("IntegrityService");
    public final ServiceConnector connector = new ServiceConnector("IntegrityService");

    /** The express integrity token of the session, from the bound service. */
    public IntegrityToken requestExpressIntegrityToken(long sessionId) throws Exception {
        if (!connector.isConnected()) {
            throw new IllegalStateException("The Play Store integrity service is not available on this device");
        }
        throw new IllegalStateException("No integrity token for session " + sessionId);
    }

    /** Logs formatted messages under the connection's tag. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void info(String format, Object... args) {
            Log.i(tag, String.format(Locale.US, format, args));
        }
    }
}
