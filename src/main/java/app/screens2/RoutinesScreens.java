package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.actions2.ActionViewModel;
import kotlin.jvm.functions.Function0;

/**
 * The name under which Java and hand-compiled Kotlin callers reach the routines screens of
 * RoutinesScreens.kt (class RoutinesScreensKt), with the argument order of their compiled calls
 * (changed flags first). The screens take the app's NavHostController.
 */
public final class RoutinesScreens {

    private RoutinesScreens() {
    }

    public static void ObstaclesScreen(int changed, NavController navController, String applianceId, Composer composer) {
        RoutinesScreensKt.ObstaclesScreen(applianceId, (NavHostController) navController, composer, changed);
    }

    /** The routines list; a null view model is the screen's default (koinViewModel). */
    public static void RoutinesScaffold(int changed, ActionViewModel actionViewModel, NavController navController,
                                        Composer composer, boolean showContentDim) {
        RoutinesScreensKt.RoutinesScaffold((NavHostController) navController, showContentDim, actionViewModel,
                composer, changed, actionViewModel == null ? 0b100 : 0);
    }

    public static void EmptyState(boolean isRoutines, Function0 onClick, Composer composer, int changed) {
        RoutinesScreensKt.EmptyState(isRoutines, onClick, composer, changed);
    }

    public static void openManageRoutine(NavController navController, ActionViewModel actionViewModel) {
        RoutinesScreensKt.openManageRoutine((NavHostController) navController, actionViewModel);
    }

    /** RoutineTimerScreen in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
    public static void RoutineTimerScreen(NavController navController, app.actions2.ActionViewModel viewModel, app.routine.TimerConfig timerConfig,
            Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("RoutineTimerScreen", navController, composer, changed);
    }
}
