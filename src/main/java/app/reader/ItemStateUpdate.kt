/*
 * State update function that puts the given favorite into one field of the current UI state,
 * chosen by mode: 0 sets favorite, 1 sets selectedFavorite, and any other value sets item. The
 * argument is ignored.
 */
package app.reader

import app.favorite.Favorite
import app.ui9.stateOf

class ItemStateUpdate(
    private val viewModel: FavoriteEditViewModel,
    private val item: Favorite?,
    private val mode: Int
) : Function1<ListItemSpec, ListItemSpec> {
    override fun invoke(it: ListItemSpec): ListItemSpec {
        return when (mode) {
            0 -> viewModel.getUiState().value.copy(favorite = item)
            1 -> stateOf(viewModel).copy(selectedFavorite = item)
            else -> stateOf(viewModel).copy(item = item)
        }
    }
}
