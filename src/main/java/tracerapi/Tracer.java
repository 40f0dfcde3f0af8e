package tracerapi;

import app.tracer.DefaultTracer;

/**
 * The tracer that tracing.GlobalTracerHolder holds and stands for. Seen only as a type, so it
 * declares nothing.
 */
public interface Tracer extends DefaultTracer {
}
