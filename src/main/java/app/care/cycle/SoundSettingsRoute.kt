package app.care.cycle

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.screens2.SoundSettingsScreen
import app.snackbar.rememberSnackbarController
import app.viewmodels.SoundSettingsViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The appliance sounds screen as a route: the view model that app/screens2/SoundSettingsUi.kt's
 * screen reads (built by the default factory: it takes no arguments) and a snackbar of its own.
 */
@Composable
fun SoundSettingsRoute(navController: NavController) {
    val viewModel: SoundSettingsViewModel = viewModel()
    SoundSettingsScreen(
        navController = navController,
        viewModel = viewModel,
        snackbar = rememberSnackbarController(),
    )
}
