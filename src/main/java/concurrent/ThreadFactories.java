package concurrent;

import java.util.concurrent.ThreadFactory;

/** The thread factory of the app's single-thread executor: one daemon thread, named after it. */
public final class ThreadFactories {
    private ThreadFactories() {
    }

    public static final ThreadFactory factory = runnable -> {
        Thread thread = new Thread(runnable, "SingleThreadExecutor");
        thread.setDaemon(true);
        return thread;
    };
}
