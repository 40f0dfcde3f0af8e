package app.favorites

import app.actions.FavoriteStateUpdate
import app.favorite.Favorite
import shortcut2.SaveFavoriteViewModel
import kotlinx.coroutines.CoroutineScope

/** Takes the favorite's name as shortcut name and updates the state for the current appliance. */
class FavoriteSaveCoroutine(
    val viewModel: SaveFavoriteViewModel,
    val favorite: Favorite,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The name is set before the appliance check, so it changes even when no appliance is
        // current.
        viewModel.shortcutName = favorite.name
        val appliance = viewModel.currentAppliance()
        // Without a current appliance, no state update is made.
        if (appliance != null) {
            viewModel.updateState(FavoriteStateUpdate(viewModel, appliance, favorite, 12))
        }
    }
}
