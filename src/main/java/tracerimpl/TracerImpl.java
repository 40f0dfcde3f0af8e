package tracerimpl;

import tracerapi.Tracer;

/**
 * A tracer that can be registered as the global one (tracing.GlobalTracerHolder.register takes the
 * provider's tracer as one). Seen only in a cast, so it declares nothing (CYCLE.md ruling 5).
 */
public interface TracerImpl extends Tracer {
}
