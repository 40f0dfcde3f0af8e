package tracerimpl;

import tracerapi.Tracer;

/**
 * A tracer that can be registered as the global one (tracing.GlobalTracerHolder.register takes the
 * provider's tracer as one). Seen only in a cast, so it declares nothing.
 */
public interface TracerImpl extends Tracer {
}
