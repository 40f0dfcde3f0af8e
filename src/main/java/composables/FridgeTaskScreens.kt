@file:JvmName("FridgeTaskScreens")
package composables

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/** The fridge task's sound settings screen in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun SoundSettingsScreen(
    viewModel: app.sound.settings.BaseSettingsViewModel,
    navController: androidx.navigation.NavController,
    snackbarController: app.snackbar.SnackbarController,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("SoundSettingsScreen", navController, composer, changed)
}
