package Jv;

import java.util.concurrent.ExecutorService;

/**
 * The shutdown hook of a single-thread executor: when the runtime shuts down, it shuts the
 * executor down so that no task starts after that.
 */
public final class ExecutorShutdownHook extends Thread {
    private final ExecutorService executor;

    public ExecutorShutdownHook(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void run() {
        executor.shutdown();
    }
}
