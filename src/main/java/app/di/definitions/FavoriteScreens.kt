package app.di.definitions

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.editor.EditorMode
import app.favorite.Favorite
import app.navigation9.showPlainDestination
import app.reader.FavoriteEditViewModel
import shortcut2.SaveFavoriteViewModel
import shortcut2.ShortcutEditViewModel

/*
 * The favorites' screens in the compiled form (app.navigation9.ApplianceRoute). No file gives
 * their content: each shows its title key, with a back button where a NavController is passed.
 */

/** The care advisor's event [eventName] (ApplianceRoute kind 1). */
@Suppress("UNUSED_PARAMETER")
fun CareAdvisorEventScreen(
    navController: NavHostController,
    eventName: String,
    isCareAdvisorSuggestion: Boolean,
    onAction: Function2<Any?, Any?, Any?>,
    favorites: FavoriteEditViewModel,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("CareAdvisorEventScreen", navController, composer, changed)
}

/** Saving [favorite] (ApplianceRoute kind 2). */
@Suppress("UNUSED_PARAMETER")
fun SaveFavoriteScreen(
    viewModel: SaveFavoriteViewModel,
    favorite: Favorite,
    onAction: Function2<Any?, Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("SaveFavoriteScreen", null, composer, changed)
}

/** The favorites list [items] with the [selectedFavorite], in the editor [mode] (ApplianceRoute's last kind). */
@Suppress("UNUSED_PARAMETER")
fun ShortcutListScreen(
    viewModel: ShortcutEditViewModel,
    selectedFavorite: Favorite?,
    items: List<Favorite>,
    navController: NavHostController,
    mode: EditorMode,
    onAction: Function2<Any?, Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ShortcutListScreen", navController, composer, changed)
}
