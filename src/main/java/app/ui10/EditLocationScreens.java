package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;

/**
 * The edit-location screen that app.actions.ActionRouter kind 23 calls, in the compiled form it uses.
 */
public final class EditLocationScreens {
    private EditLocationScreens() {
    }

    /**
     * The edit-location screen of TimerScreens.kt; it takes its own EditLocationViewModel (the
     * default, from Koin), not the store view model the router holds.
     */
    public static void EditLocationScreen(int changed, ActionViewModel viewModel, NavController navController,
                                          Composer composer) {
        TimerScreensKt.EditLocationScreen(navController, null, composer, changed, 2);
    }
}
