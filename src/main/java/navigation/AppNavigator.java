package navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

/**
 * The app's navigator as app.cleaning.ui.NavigateToCleaningRoute calls it: it opens a route through
 * the navigation controller it wraps ({@link #navigate}). {@code navigate$default} is the form of the
 * call with its options left out (mask bit 2: no options), as the compiled callers write it.
 */
public final class AppNavigator {
    private final NavController navController;

    public AppNavigator(NavController navController) {
        this.navController = navController;
    }

    public NavController getNavController() {
        return navController;
    }

    /** Opens the screen of [route], with [options] where given. */
    public void navigate(String route, NavOptions options) {
        navController.navigate(route, options);
    }

    public static void navigate$default(AppNavigator navigator, String route, Object options, int mask) {
        navigator.navigate(route, (mask & 2) != 0 ? null : (NavOptions) options);
    }
}
