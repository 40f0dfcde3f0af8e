package widgets;

import androidx.compose.runtime.Composer;
import app.analytics.AnalyticsEvent;
import app.analytics.TrackScreenViewKt;

/**
 * The screen-view report in the compiled form that screens written out by hand call:
 * {@code ScreenTracking.track(event, composer, changed)}. It hands on to
 * {@link TrackScreenViewKt#TrackScreenView}, which sends the event once the screen is shown.
 */
public final class ScreenTracking {

    private ScreenTracking() {
    }

    public static void track(AnalyticsEvent event, Composer composer, int changed) {
        TrackScreenViewKt.TrackScreenView(event, composer, changed);
    }
}
