package app.analytics4;

import app.tracking.screens.ProfileScreen;

/**
 * Shared default profile screen.
 */
public final class DefaultScreen extends ProfileScreen {
    public static final DefaultScreen INSTANCE = new DefaultScreen();

    /**
     * The event of the reset that app.navigation9.RouteDispatchAction's kind 0 sends before it
     * dispatches app.household.ui.ResetAction. No file gives its name, so it is its name as the code
     * spells it (placeholder), on the profile screen like the other events here.
     */
    public final app.analytics.AnalyticsEvent resetEvent =
            analytics.AnalyticsEventFactory.eventForScreen("resetEvent", null, 6, "Profile.Main");

    /** The profile menu's screen events under the names the profile menu (app.coroutine.timed.ApplianceRouteAction) sends them by. */
    public static final Screens screens = new Screens(INSTANCE);

    /** The events of the profile screen's entries, one for each entry that opens a screen. */
    public static final class Screens {
        public final app.analytics.AnalyticsEvent household;
        public final app.analytics.AnalyticsEvent account;
        public final app.analytics.AnalyticsEvent warranties;
        public final app.analytics.AnalyticsEvent measurementUnits;
        public final app.analytics.AnalyticsEvent openSourceLicenses;
        public final app.analytics.AnalyticsEvent privacyAndTerms;
        public final app.analytics.AnalyticsEvent voiceControl;

        Screens(ProfileScreen profile) {
            this.household = profile.householdEvent;
            this.account = profile.accountEvent;
            this.warranties = profile.warrantiesEvent;
            this.measurementUnits = profile.measurementUnitsEvent;
            this.openSourceLicenses = profile.openLicensesEvent;
            this.privacyAndTerms = profile.privacyTermsEvent;
            this.voiceControl = profile.voiceControlEvent;
        }
    }
}
