package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;

/**
 * Calls AppNavigation's composables in their compiled form (with the composer, changed flags
 * and defaults mask), which Kotlin code cannot spell; AppNavigation's static Java-facing forms
 * hand on to these.
 */
final class AppNavigationCalls {

    private AppNavigationCalls() {
    }

    static void routeScreen(ActionViewModel viewModel, NavController navController, String prefAtKey,
                            Composer composer, int changed) {
        AppNavigation.INSTANCE.RouteScreen(viewModel, navController, prefAtKey, composer, changed);
    }

    static void landingScreen(ActionViewModel viewModel, Composer composer, int changed) {
        AppNavigation.INSTANCE.LandingScreen(viewModel, composer, changed, viewModel == null ? 1 : 0);
    }
}
