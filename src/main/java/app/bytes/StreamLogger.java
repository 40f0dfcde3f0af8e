/*
 * Holds the shared java.util.logging logger named "okio.Okio", which the socket timeout code uses
 * for its warnings.
 */
package app.bytes;

import java.util.logging.Logger;

public abstract class StreamLogger {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
