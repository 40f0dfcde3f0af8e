package app.ui11;

import androidx.compose.runtime.Composer;

/**
 * The design-system testing routes' GL page in the restart form that the route lambdas call
 * (app.feed.ui.ScreenRouteLambda): the installation view, which draws on a GL surface.
 */
public final class RouteScreens {
    private RouteScreens() {
    }

    /** The GL testing page: {@code installationView} with its default modifier. */
    public static void screen(int changed, Composer composer) {
        DeviceViewHelpers.installationView(null, composer, changed, 1);
    }
}
