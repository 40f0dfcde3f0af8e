package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.connectivity2.LabelResolver;
import app.dish.state.FendeTorViewModel;
import app.settings.pelrovo.DryingTimeView;
import app.snackbar.SnackbarController;

/** The PelroVo drying time setting in the compiled form app.callbacks.DispatchAction variant 1 calls. */
public final class PelroVoScreens {
    private PelroVoScreens() {
    }

    /** No file gives its content: it shows its title key and a back button. */
    public static void DryingTimeSetting(LabelResolver labelResolver, DryingTimeView dryingTime, FendeTorViewModel viewModel,
            NavController navController, SnackbarController snackbarController, Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("DryingTimeSetting", navController, composer, changed);
    }
}
