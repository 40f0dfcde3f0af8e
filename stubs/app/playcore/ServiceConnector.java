package app.playcore;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Stand-in for the Play Core service connector (the Play Integrity library's own connection to
 * the Play Store's integrity service), which is not to be had here. Requests run on its handler
 * thread, as the library's do. This machine has no Play Store, so no service is ever bound.
 */
public final class ServiceConnector {
    private final HandlerThread thread;
    private Handler handler;

    public ServiceConnector(String name) {
        this.thread = new HandlerThread(name, 10);
    }

    /** The handler of the connector's own thread, started on first use. */
    public synchronized Handler getHandler() {
        if (handler == null) {
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Whether the Play Store's integrity service is bound: never, on a device without it. */
    public boolean isConnected() {
        return false;
    }
}
