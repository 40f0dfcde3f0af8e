package caldatia

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.navigation13.SchedulerAction
import app.navigation9.showPlainDestination
import care.scheduler.preset.CareSchedulerPresetDetailViewModel

/**
 * The care scheduler's preset detail screen in the compiled form in which Java calls it with the
 * preset detail view model (app.compose3.ComposeLambdaDispatcher kind 6: the nav controller, where
 * the screen was opened from, the view model, then the Composer and its changed flags). No file
 * gives its content, so it is the plainest destination, as composables.PresetScreens draws the
 * same screen for the presets view model: its title key and a back button.
 */
object PresetScreens {
    @JvmStatic
    fun PresetDetailScreen(
        navController: NavController,
        @Suppress("UNUSED_PARAMETER") from: SchedulerAction,
        @Suppress("UNUSED_PARAMETER") viewModel: CareSchedulerPresetDetailViewModel,
        composer: Composer,
        changed: Int,
    ) = showPlainDestination("PresetDetailScreen", navController, composer, changed)
}
