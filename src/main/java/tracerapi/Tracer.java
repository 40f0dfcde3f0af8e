package tracerapi;

import app.tracer.DefaultTracer;

/**
 * The tracer that tracing.GlobalTracerHolder holds and stands for. Seen only as a type, so it
 * declares nothing (CYCLE.md ruling 5).
 */
public interface Tracer extends DefaultTracer {
}
