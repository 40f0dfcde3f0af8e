/*
 * Base for two tracked screens chosen by variant: 1 gives the guest-user screen, any other number
 * the device-location menu screen; screenNameFor and the constructor switch must agree on that
 * split.
 */
package app.tracking.screens;

import app.analytics.AnalyticsEvent;
import tracking.BaseCommandHandler;

public abstract class GuestUserScreenBase extends BaseCommandHandler {
    public final String menuEvent;
    public final String shareEvent;
    /**
     * Typed Object because variant 1 stores AnalyticsEvent instances here while every other
     * variant stores plain strings, so readers must check the runtime type.
     */
    public final Object primaryAction;
    public final Object secondaryAction;

    public GuestUserScreenBase(int variant) {
        super(screenNameFor(variant));
        switch (variant) {
            case 1:
                this.primaryAction = new AnalyticsEvent(6, "SignInFlow_GuestUser_AddAppliance", null);
                this.secondaryAction = new AnalyticsEvent(6, "SignInFlow_GuestUser_SignIn", null);
                this.menuEvent = "Guest_Permissions_Accepted";
                this.shareEvent = "Guest_Permissions_Not_Accepted";
                return;
            default:
                // These strings keep the literal [applianceCode] text; nothing in this class
                // replaces it.
                this.menuEvent = "Meatball_MeatballMenuDeviceLocation_[applianceCode]";
                this.shareEvent = "DeviceLocation_ShareLocation_[applianceCode]";
                this.primaryAction = "DeviceLocation_UpdateLocation_[applianceCode]";
                this.secondaryAction = "DeviceLocation_DeleteLocation_[applianceCode]";
                return;
        }
    }

    // Имя экрана для варианта
    private static String screenNameFor(int variant) {
        switch (variant) {
            case 1:
                return "GuestUser";
            default:
                return "Meatball_MeatballMenuDeviceLocation_[applianceCode]";
        }
    }
}
