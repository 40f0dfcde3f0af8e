package app.appliance.viewmodel

import app.favorite.Favorite
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec

/**
 * A state change of the favorites editor of [viewModel], of kind [kind]: kind 0 (a favorite card
 * clicked in the edit list) selects [favorite].
 */
class FavoriteEditViewModelAction(
    @Suppress("unused") private val viewModel: FavoriteEditViewModel,
    private val favorite: Favorite?,
    private val kind: Int,
) : (ListItemSpec) -> ListItemSpec {
    override fun invoke(state: ListItemSpec): ListItemSpec = when (kind) {
        0 -> state.copy(selectedFavorite = favorite)
        else -> state
    }
}
