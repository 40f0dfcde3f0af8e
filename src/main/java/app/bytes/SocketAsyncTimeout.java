/*
 * Ties an okio AsyncTimeout to one socket. When the timeout fires, timedOut closes the socket and
 * logs a failed close as a warning; newTimeoutException builds a SocketTimeoutException.
 */
package app.bytes;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import okio.AsyncTimeout;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            StreamLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
        } catch (AssertionError e2) {
            // An AssertionError is rethrown unless ByteStringChecks recognises it as the Android
            // getsockname error, which is then logged like an ordinary close failure.
            if (!ByteStringChecks.isAndroidGetsocknameError(e2)) {
                throw e2;
            }
            StreamLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e2);
        }
    }

    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // With a null argument the exception has no cause; otherwise the given IOException is
        // chained as the cause, so its stack trace is kept.
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
