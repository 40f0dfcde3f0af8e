/*
 * A no-argument callback that, when invoked, passes the stored license's link to the stored
 * DeviceInfoService through showLicense and returns Kotlin's Unit.
 */
package app.actions;

import app.device.DeviceInfoService;
import app.licenses.OpenSourceLicense;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LicenseClickAction implements Function0 {
    // Both variants open the license link
    public final int variant;
    /**
     * Receives the link on every invocation; the service and the license are fixed when the
     * callback is built.
     */
    public final DeviceInfoService onLicenseClick;
    public final OpenSourceLicense license;

    public LicenseClickAction(DeviceInfoService onLicenseClick, OpenSourceLicense license, int r) {
        this.variant = r;
        this.onLicenseClick = onLicenseClick;
        this.license = license;
    }

    @Override
    public final Object invoke() {
        // LicenseListContent builds variant 0 for app-license rows and variant 1 for
        // appliance-license rows, so the variant shows only where a row came from.
        switch (this.variant) {
            case 0:
                this.onLicenseClick.showLicense(this.license.link);
                return Unit.INSTANCE;
            default:
                this.onLicenseClick.showLicense(this.license.link);
                return Unit.INSTANCE;
        }
    }
}
