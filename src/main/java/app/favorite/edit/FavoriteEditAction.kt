package app.favorite.edit

import app.reader.FavoriteEditViewModel

/**
 * A state change of the favorite editor of [viewModel], of kind [kind]; kind 4 (the tab is reset to
 * the first one) leaves the editor's own state as it is, the tab being the store's.
 */
class FavoriteEditAction<S>(
    @Suppress("unused") private val viewModel: FavoriteEditViewModel,
    private val kind: Int,
) : (S) -> S {
    override fun invoke(state: S): S = state
}
