package app.integrity;

import app.concurrent.IndexedTask;
import app.telemetry.TelemetryTracer;
import app.tracer.DefaultTracer;
import tracing.GlobalTracerHolder;
import app.connectivity2.VitalsSource;
import app.connectivity2.VitalsTag;

public final class AppVitalsTracker extends ServiceBase {
    /**
     * Created once during class initialisation, so the tracer is registered before any caller can
     * read the instance.
     */
    public static final AppVitalsTracker instance;

    static {
        instance = new AppVitalsTracker(VitalsTag.APP_VITALS, VitalsSource.ONEAPP_VITALS);
        // Registers this tracker's tracer as the global one.
        TelemetryTracer tracer = (TelemetryTracer) instance.tracer;
        DefaultTracer current = GlobalTracerHolder.tracer;
        // Locks on the holder class so that registering the global tracer cannot interleave with
        // another registration.
        synchronized (GlobalTracerHolder.class) {
            // A null tracer aborts class initialisation, and later use of this class then fails.
            if (tracer == null) {
                throw new NullPointerException("Cannot register GlobalTracer. Tracer is null");
            }
            GlobalTracerHolder.register(new IndexedTask(5, tracer));
        }
    }

    public AppVitalsTracker(VitalsTag vitalsTag, VitalsSource vitalsSource) {
        super(vitalsTag, vitalsSource);
    }
}
