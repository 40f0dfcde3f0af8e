package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.care.actions.CareViewModel;
import app.connectivity2.LabelResolver;
import app.snackbar.SnackbarController;
import kotlin.jvm.functions.Function1;

/**
 * The care schedule screen in the compiled form app.dispatch3.DispatchFunction kind 13 calls: the
 * same screen as screens.showScheduleScreen (app.navigation9.RouteContent's), handed on to it.
 */
public final class FeedComposables {

    private FeedComposables() {
    }

    public static void feedScreen(LabelResolver labelResolver, NavController navController, CareViewModel viewModel,
                                  SnackbarController snackbarController, Function1 onOption, Composer composer, int changed) {
        screens.ScheduleScreensKt.showScheduleScreen(labelResolver, navController, viewModel, snackbarController, onOption,
                composer, changed);
    }
}
