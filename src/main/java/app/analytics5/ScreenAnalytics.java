package app.analytics5;

/**
 * The tracked screens that app.navigation9.RouteDispatchAction logs (the account completion screen):
 * each with its tracked name and its event category. No file gives them, so each is the screen's
 * name as the code spells it (placeholder).
 */
public final class ScreenAnalytics {
    /** The screen where the user completes the account. */
    public static final TrackedScreen completeAccountScreen = new TrackedScreen("completeAccountScreen", "completeAccount");

    private ScreenAnalytics() {
    }

    /** A tracked screen: its name ([screenName].value) and the category of its events. */
    public static final class TrackedScreen {
        public final AnalyticsScreens.TrackedName screenName;
        public final String eventCategory;

        TrackedScreen(String name, String eventCategory) {
            this.screenName = new AnalyticsScreens.TrackedName(name);
            this.eventCategory = eventCategory;
        }
    }
}
