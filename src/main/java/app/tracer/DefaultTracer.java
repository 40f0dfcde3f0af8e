package app.tracer;

/**
 * A tracer as the vitals trackers read the global one (app.integrity.AppVitalsTracker reads
 * tracing.GlobalTracerHolder.tracer as one). Seen only as a type, so it declares nothing.
 */
public interface DefaultTracer {
}
