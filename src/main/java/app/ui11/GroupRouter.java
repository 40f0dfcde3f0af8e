package app.ui11;

import androidx.compose.runtime.Composer;
import app.actions2.ActionViewModel;
import app.setup.SecondApplianceFound;

/**
 * The setup step "second appliance found" under the name app.dispatch4.ContentDispatcher (kind 11)
 * calls it by: the screen of that step, {@link ApplianceScreenKt}'s ScreenContent.
 */
public final class GroupRouter {
    private GroupRouter() {
    }

    public static void SecondApplianceScreen(SecondApplianceFound state, ActionViewModel viewModel, Composer composer, int changed) {
        ApplianceScreenKt.ScreenContent(state, viewModel, composer, changed);
    }
}
