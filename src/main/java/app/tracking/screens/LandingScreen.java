/*
 * Base for the landing screen: it tracks the screen as LandingView and builds both button events
 * up front, each with type code 6 and no parameters.
 */
package app.tracking.screens;

import app.analytics.AnalyticsEvent;
import tracking.BaseCommandHandler;

public abstract class LandingScreen extends BaseCommandHandler {
    public final String landingEvent;
    public final AnalyticsEvent continueAction;
    public final AnalyticsEvent signInOptionsAction;

    public LandingScreen() {
        super("LandingView");
        this.landingEvent = "LandingView";
        this.continueAction = new AnalyticsEvent(6, "SignInFlow_LandingPage_Continue", null);
        this.signInOptionsAction = new AnalyticsEvent(6, "SignInFlow_LandingPage_SignIn_Options", null);
    }
}
