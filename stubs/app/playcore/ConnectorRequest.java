package app.playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the Play Core connector's queued request (see {@link ServiceConnector}): run on the
 * connector's thread, it runs the remote call {@code task} unless the request's task is already
 * finished.
 */
public final class ConnectorRequest implements Runnable {
    public final ServiceConnector connector;
    public final TaskCompletionSource source;
    public final TaskCompletionSource tracked;
    public final Runnable task;

    public ConnectorRequest(ServiceConnector connector, TaskCompletionSource source, TaskCompletionSource tracked, Runnable task) {
        this.connector = connector;
        this.source = source;
        this.tracked = tracked;
        this.task = task;
    }

    @Override
    public void run() {
        if (tracked.getTask().isComplete()) {
            return;
        }
        task.run();
    }
}
