package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;

/**
 * The action screen that app.actions.ActionRouter kinds 17 and 18 call, in the compiled form they use.
 */
public final class ActionViewModelScreens {
    private ActionViewModelScreens() {
    }

    /**
     * The action screen in the compiled form app.actions.ActionRouter calls (the changed flags first). No file
     * gives its content: it shows its title key and a back button.
     */
    public static void ActionScreen(int changed, ActionViewModel viewModel, NavController navController, Composer composer) {
        app.navigation9.PlainDestinations.showPlainDestination("ActionScreen", navController, composer, changed);
    }
}
