/*
 * Keeps one process-wide tracer, which register sets at most once. register is synchronized, so
 * callers run one at a time, and the volatile fields let readers see the result without locking.
 * The first call with a non-null provider stores it and returns true; every later call returns
 * false and changes nothing.
 */
package tracing;

import app.bundle.ConfigState;
import tracerapi.Tracer;
import tracerimpl.TracerImpl;

public abstract class GlobalTracerHolder implements Tracer {
    public static volatile Tracer tracer;

    public static volatile boolean registered;

    public static synchronized boolean register(ConfigState loaderDef) {
        boolean result = false;
        if (!registered) {
            try {
                // A provider that is not a TracerImpl throws ClassCastException here, which is
                // rethrown unchanged as a RuntimeException.
                TracerImpl provided = (TracerImpl) loaderDef.provider;
                if (provided == null) {
                    // A null provider throws before any field changes, so registered stays false
                    // and a later call can still succeed.
                    throw new NullPointerException("Cannot register GlobalTracer <null>.");
                }
                tracer = provided;
                registered = true;
                result = true;
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException("Exception obtaining tracer from provider: " + e.getMessage(), e);
            }
        }
        return result;
    }
}
