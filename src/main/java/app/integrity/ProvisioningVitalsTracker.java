package app.integrity;

import app.connectivity2.VitalsSource;
import app.connectivity2.VitalsTag;

/**
 * Created once at class initialisation; unlike AppVitalsTracker it registers no global tracer.
 */
public final class ProvisioningVitalsTracker extends ServiceBase {
    public static final ProvisioningVitalsTracker instance;

    static {
        instance = new ProvisioningVitalsTracker(VitalsTag.PROVISIONING_VITALS, VitalsSource.PROVISIONING_VITALS);
    }

    public ProvisioningVitalsTracker(VitalsTag vitalsTag, VitalsSource vitalsSource) {
        super(vitalsTag, vitalsSource);
    }
}
