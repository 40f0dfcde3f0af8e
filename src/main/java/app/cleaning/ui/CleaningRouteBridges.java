package app.cleaning.ui;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;

/**
 * The screen of CleaningRouteDispatcher whose compiled form no bridge of the tree gives yet: each
 * nested class stands under the name CleaningRouteDispatcher's import gives and hands the call on
 * to the screen's compiled form (Kotlin compiled with the Compose plugin cannot make such calls).
 * The other screens it calls go through app.coroutine.timed.DestinationBridges and
 * TimedScreenBridges, or are written in its form where they stand.
 */
public final class CleaningRouteBridges {
    private CleaningRouteBridges() {
    }

    /** Variants 25 and 26: the add-location screen (app/ui10/RoutineScreenComposables.kt). */
    public static final class RoutineScreenComposables {
        private RoutineScreenComposables() {
        }

        /**
         * The add-location screen with the address [label]; its AddLocationViewModel is the
         * screen's default (Koin: bit 2 of the defaults mask), since [viewModel] is the route's
         * action view model, not one of that type.
         */
        public static void AddLocationScreen(int changed, ActionViewModel viewModel, NavController navController,
                                             String label, Composer composer) {
            // Only the force bit is handed on: the screen's parameters stand in another order, so it
            // compares them itself.
            app.ui10.RoutineScreenComposables.AddLocationScreen(navController, label, null, composer, changed & 1, 4);
        }
    }
}
