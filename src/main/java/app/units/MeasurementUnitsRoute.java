package app.units;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;

/**
 * The measurement units route's screen ([MeasurementUnitsScreenKt]) in the compiled form app.appliance.nav2.RouteContent
 * calls its screens in (the changed int first, then the store view model, the nav controller and the Composer): Kotlin
 * compiled with the Compose plugin cannot make such calls, so Java hands it on.
 */
public final class MeasurementUnitsRoute {
    private MeasurementUnitsRoute() {
    }

    public static void show(int changed, ActionViewModel viewModel, NavController navController, Composer composer) {
        MeasurementUnitsScreenKt.MeasurementUnitsScreen(viewModel, navController, composer, changed);
    }
}
