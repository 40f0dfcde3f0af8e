package app.care.cycle

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.screens2.SoundSettingsScreen
import app.snackbar.rememberSnackbarController
import settings.sound.SoundSettingsViewModel
import org.koin.androidx.compose.koinViewModel

/** The appliance sounds screen as a route: its view model from Koin and a snackbar of its own. */
@Composable
fun SoundSettingsRoute(navController: NavController) {
    val viewModel: SoundSettingsViewModel = koinViewModel()
    SoundSettingsScreen(
        navController = navController,
        viewModel = viewModel,
        snackbar = rememberSnackbarController(),
    )
}
