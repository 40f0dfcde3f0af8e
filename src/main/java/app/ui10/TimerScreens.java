package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;

/**
 * The timer screens (TimerScreens.kt) in the static form that the action router's Java calls them
 * by: arguments first the recompose flags, the composer last.
 */
public final class TimerScreens {
    private TimerScreens() {
    }

    /**
     * The timer screen of the routed action: the timer header screen on [navController]; the
     * screen keeps its own timer view model, so [actions] is not read.
     */
    public static void TimerScreen(int changed, ActionViewModel actions, NavController navController,
                                   Composer composer) {
        TimerScreensKt.TimerHeaderScreen(navController, composer, changed & 1);
    }

    /** TimerScreensKt.TimerHeaderScreen under this class. */
    public static void TimerHeaderScreen(NavController navController, Composer composer, int changed) {
        TimerScreensKt.TimerHeaderScreen(navController, composer, changed);
    }
    /** A titled setting row (app.settings.actions.SetSettingAction kind 0): see TitledDescriptionItemContent. */
    public static void TitledDescriptionItem(int changed, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, androidx.compose.ui.Modifier modifier, String title, String description, androidx.compose.runtime.Composer composer, boolean enabled) {
        TitledDescriptionBridge.draw(changed, onClick, modifier, title, description, composer, enabled);
    }

    /** The timer override confirmation of the food probe (app.coroutine7.DispatchLambda kind 10): see OverrideTimerDialogContent. */
    public static void OverrideTimerDialog(dorraLio.DorraLioViewModel viewModel, app.connectivity2.LabelResolver labels,
            androidx.compose.runtime.Composer composer, int changed) {
        OverrideTimerDialogKt.OverrideTimerDialogContent(viewModel, labels, composer, changed);
    }
}
