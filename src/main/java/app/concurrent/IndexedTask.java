package app.concurrent;

import app.bundle.ConfigState;
import java.util.concurrent.Callable;

/**
 * A task that gives back the value it was built with; [kind] records which caller built it
 * (kind 5: app.integrity.AppVitalsTracker, handing its tracer to tracing.GlobalTracerHolder).
 */
public final class IndexedTask extends ConfigState implements Callable<Object> {
    public final int kind;

    public IndexedTask(int kind, Object provider) {
        super(provider);
        this.kind = kind;
    }

    @Override
    public Object call() {
        return provider;
    }
}
