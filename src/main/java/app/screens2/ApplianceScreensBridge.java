package app.screens2;

import androidx.compose.runtime.Composer;
import app.actions2.ActionViewModel;

/**
 * The compiled-form call (explicit Composer and changed int) that app.coroutine.timed.ScreenContentLambda
 * (kind 0, the robot map test route) makes under the name ApplianceScreens: Kotlin compiled with
 * the Compose plugin cannot pass a Composer itself, Java can.
 */
public final class ApplianceScreensBridge {
    private ApplianceScreensBridge() {
    }

    /** The robot screen of the appliance [applianceId] (RvcGeneralScreen: its live map). */
    public static void ApplianceScreen(ActionViewModel viewModel, String applianceId, Composer composer, int changed) {
        ApplianceStateUpdatesKt.RvcGeneralScreen(viewModel, applianceId, composer, changed);
    }
}
