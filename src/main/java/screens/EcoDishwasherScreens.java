package screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.care.ecodishwasher.EcoDishwasherExperimentViewModel;
import app.connectivity2.LabelResolver;
import kotlin.jvm.functions.Function1;

/** The eco dishwasher experiment screen in the compiled form app.callbacks.DispatchLambda kind 5 calls. */
public final class EcoDishwasherScreens {
    private EcoDishwasherScreens() {
    }

    /** No file gives the screen's content: it shows its title key and a back button. */
    public static void EcoDishwasherExperimentScreen(EcoDishwasherExperimentViewModel viewModel, LabelResolver labelResolver,
            NavController navController, Function1 onEvent, Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("EcoDishwasherExperimentScreen", navController, composer, changed);
    }
}
