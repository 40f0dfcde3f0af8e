package app.main.landing;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;
import region.RegionSelectViewModel;

/**
 * Java's way to app.ui11.LandingScreens.RegionSelectScreen in the shape app.main.ScreenContentLambda
 * calls it: without the default mask. A null view model is left to its default (koinViewModel()),
 * so bit 0 of the mask is set then.
 */
public final class LandingScreens {
    private LandingScreens() {
    }

    public static void RegionSelectScreen(RegionSelectViewModel viewModel, NavController navController, Function0 onSelectCountry, Function0 onNewUser, Function0 onShowDevMenu, Composer composer, int changed) {
        int defaults = viewModel == null ? 1 : 0;
        app.ui11.LandingScreens.RegionSelectScreen(viewModel, navController, onSelectCountry, onNewUser, onShowDevMenu, composer, changed, defaults);
    }
}
