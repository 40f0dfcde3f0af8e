/*
 * Process-wide ExecutorService that runs every task on the single thread of one scheduled executor
 * built with ThreadFactories.factory. Tasks run one at a time, in submission order. All lifecycle
 * calls go straight to that scheduler. submit and invokeAll, inherited from
 * AbstractExecutorService, funnel into execute and so share the same thread.
 */
package concurrent;

import Jv.ExecutorShutdownHook;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutor extends AbstractExecutorService {

    /**
     * Set in the static initializer the first time the class is used, so only one scheduler thread
     * exists for this instance.
     */
    public static final SingleThreadExecutor INSTANCE;

    static {
        SingleThreadExecutor instance = new SingleThreadExecutor();
        INSTANCE = instance;
    }

    public final ScheduledExecutorService scheduler;

    public SingleThreadExecutor() {
        super();
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(ThreadFactories.factory);
        this.scheduler = scheduler;
        try {
            // Registered so that ExecutorShutdownHook receives the scheduler when the JVM exits.
            ExecutorShutdownHook hook = new ExecutorShutdownHook(scheduler);
            Runtime.getRuntime().addShutdownHook(hook);
        } catch (IllegalStateException ignored) {

        }
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.scheduler.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        this.scheduler.execute(command);
    }

    @Override
    public final boolean isShutdown() {
        return this.scheduler.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.scheduler.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.scheduler.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.scheduler.shutdownNow();
    }
}
