package app.logging5;

import java.util.concurrent.LinkedBlockingQueue;
import log.Logger;
import log.queue.QueueLogger;

/**
 * A logger handed out before the real one exists. Until a delegate is set, every call is queued
 * as a log.queue.LogRecord (through a QueueLogger whose source is this logger) for whatever drains
 * the queue; once a delegate is set, calls go straight to it.
 */
public final class DelegatingLogger implements Logger {
    private final String name;
    private final LinkedBlockingQueue queue;
    private volatile Logger delegate;
    private QueueLogger queueLogger;

    public DelegatingLogger(String name, LinkedBlockingQueue queue) {
        this.name = name;
        this.queue = queue;
    }

    public Logger getDelegate() {
        return this.delegate;
    }

    public void setDelegate(Logger delegate) {
        this.delegate = delegate;
    }

    /** The delegate when set, else the queueing logger, made on first use. */
    private Logger target() {
        Logger current = this.delegate;
        if (current != null) {
            return current;
        }
        synchronized (this) {
            if (this.queueLogger == null) {
                QueueLogger created = new QueueLogger();
                created.name = this.name;
                created.source = this;
                created.queue = this.queue;
                this.queueLogger = created;
            }
            return this.queueLogger;
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void trace(String msg) {
        target().trace(msg);
    }

    @Override
    public void debug(String msg, Integer code) {
        target().debug(msg, code);
    }

    @Override
    public void info(String msg, Integer code) {
        target().info(msg, code);
    }

    @Override
    public void warn(Object... args) {
        target().warn(args);
    }

    @Override
    public void error(String msg) {
        target().error(msg);
    }

    @Override
    public void fatal(String msg) {
        target().fatal(msg);
    }

    @Override
    public void log(String msg, Integer code) {
        target().log(msg, code);
    }
}
