package app.telemetry;

import tracerimpl.TracerImpl;

/**
 * The tracer of a vitals tracker (app.integrity.ServiceBase.OperationTracer), as AppVitalsTracker
 * registers it as the global tracer. Seen only in a cast, so it declares nothing.
 */
public interface TelemetryTracer extends TracerImpl {
}
