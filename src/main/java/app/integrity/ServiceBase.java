package app.integrity;

import app.connectivity2.TimerKey;
import app.connectivity2.VitalsSource;
import app.connectivity2.VitalsTag;

/**
 * Base of the vitals trackers (AppVitalsTracker, ProvisioningVitalsTracker): one tracer per vitals
 * tag and source, on which each timer key starts one operation (VitalsTraceAdapter.loadValue).
 * Only the members that the trackers and their callers use are here.
 */
public abstract class ServiceBase {
    public final VitalsTag vitalsTag;

    public final VitalsSource vitalsSource;

    /** The tracer that this tracker's operations start on. */
    public final Object tracer;

    public ServiceBase(VitalsTag vitalsTag, VitalsSource vitalsSource) {
        this.vitalsTag = vitalsTag;
        this.vitalsSource = vitalsSource;
        this.tracer = new OperationTracer(vitalsTag, vitalsSource);
    }

    /** Starts the operation named by the timer key on this tracker's tracer and returns it. */
    public Object startOperation(TimerKey key) {
        return ((OperationTracer) tracer).start(key.getTimerId());
    }

    /** Starts operations tagged with the tracker's tag and source, timed from their start. */
    public static final class OperationTracer implements app.telemetry.TelemetryTracer {
        public final VitalsTag vitalsTag;

        public final VitalsSource vitalsSource;

        OperationTracer(VitalsTag vitalsTag, VitalsSource vitalsSource) {
            this.vitalsTag = vitalsTag;
            this.vitalsSource = vitalsSource;
        }

        public Operation start(String name) {
            return new Operation(this, name, System.currentTimeMillis() * 1000L, System.nanoTime());
        }
    }

    /** One started operation: its name, its tracer and its start in wall-clock micros and monotonic nanos. */
    public static final class Operation {
        public final OperationTracer tracer;

        public final String name;

        public final long startTimeMicros;

        public final long startTimeNanos;

        Operation(OperationTracer tracer, String name, long startTimeMicros, long startTimeNanos) {
            this.tracer = tracer;
            this.name = name;
            this.startTimeMicros = startTimeMicros;
            this.startTimeNanos = startTimeNanos;
        }
    }
}
