package app.favorites.reorder

import app.reader.FavoriteEditViewModel

/** Moves a favorite of [viewModel]'s list from one position to another (kind 3: the favorites list's reordering). */
class FavoriteMoveHandler(private val kind: Int, private val viewModel: FavoriteEditViewModel) : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {
        viewModel.updateState { state ->
            val favorites = state.favorites.toMutableList()
            if (from !in favorites.indices || to !in favorites.indices) return@updateState state
            favorites.add(to, favorites.removeAt(from))
            state.copy(favorites = favorites)
        }
    }
}
