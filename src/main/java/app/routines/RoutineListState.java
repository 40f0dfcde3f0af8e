package app.routines;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.screens2.RoutineScreensKt;

/**
 * The routine list in the compiled form that app.actions.ActionRouter calls (the changed flags
 * first): the routines screen, as app.screens2's RoutineListScreen draws it.
 */
public final class RoutineListState {
    private RoutineListState() {
    }

    public static void RoutineListContent(int changed, ActionViewModel viewModel, NavController navController, Composer composer) {
        RoutineScreensKt.RoutineListScreen(changed, viewModel, navController, composer);
    }
}
