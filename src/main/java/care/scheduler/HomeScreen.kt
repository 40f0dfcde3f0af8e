package care.scheduler

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.care.lowertemperature.LowerTemperatureViewModel
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController

/**
 * The lower-temperature home screen in the compiled form app.navigation9.RouteContent calls: the
 * screen of app.ui10.NavigationUtils (the one app.callbacks.DispatchLambda calls).
 */
fun HomeScreen(
    viewModel: LowerTemperatureViewModel?,
    labelResolver: LabelResolver?,
    navController: NavController,
    snackbarController: SnackbarController,
    composer: Composer,
    changed: Int,
) {
    app.ui10.HomeScreen(viewModel, labelResolver, navController, snackbarController, composer, changed)
}
