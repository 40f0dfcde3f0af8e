package screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.connectivity2.TrackingDispatcher;
import app.snackbar.SnackbarController;

/** The action screen in the compiled form app.callbacks.DispatchLambda kind 2 calls. */
public final class NavStateFactory {
    private NavStateFactory() {
    }

    /** No file gives the screen's content: it shows its title key and a back button. */
    public static void ActionScreen(NavController navController, ActionViewModel viewModel,
            SnackbarController snackbarController, TrackingDispatcher trackingDispatcher, Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("ActionScreen", navController, composer, changed);
    }
}
