package app.map2

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.editor.EditorMode
import app.favorite.Favorite
import app.navigation9.showPlainDestination
import shortcut2.SetAppProgramViewModel

/**
 * Setting the app's program for the [selectedFavorite] in the editor [mode], in the compiled form
 * (app.navigation9.ApplianceRoute kind 3). No file gives its content: it shows its title key,
 * with a back button.
 */
@Suppress("UNUSED_PARAMETER")
fun SetAppProgramScreen(
    viewModel: SetAppProgramViewModel,
    navController: NavHostController,
    selectedFavorite: Favorite?,
    mode: EditorMode,
    onAction: Function2<Any?, Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("SetAppProgramScreen", navController, composer, changed)
}
