package app.analytics4;

import app.analytics.AnalyticsEvent;
import app.tracking.screens.ErrorScreenBase;

/**
 * Error screen built with index 2.
 */
public final class NumberedScreenSeven extends ErrorScreenBase {
    public static final NumberedScreenSeven INSTANCE = new NumberedScreenSeven(2);

    /** The same screen, under the name the update password screen reads it by. */
    public static final NumberedScreenSeven defaults = INSTANCE;

    public NumberedScreenSeven(int i) {
        super(i);
    }

    /** The analytics event recorded when this screen is shown. */
    public final AnalyticsEvent getScreenStyle() {
        return this.event;
    }
}
