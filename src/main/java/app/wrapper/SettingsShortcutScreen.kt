package app.wrapper

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.navigation9.showPlainDestination
import app.reader.FavoriteEditViewModel
import shortcut2.ShortcutEditViewModel

/**
 * The settings shortcut screen in the compiled form (app.navigation9.ApplianceRoute kind 0). No
 * file gives its content: it shows its title key, with a back button.
 */
@Suppress("UNUSED_PARAMETER")
fun SettingsShortcutScreen(
    navController: NavHostController,
    viewModel: ShortcutEditViewModel,
    onAction: Function2<Any?, Any?, Any?>,
    favorites: FavoriteEditViewModel,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("SettingsShortcutScreen", navController, composer, changed)
}
