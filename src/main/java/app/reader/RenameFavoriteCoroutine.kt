package app.reader

import app.favorites2.FavoritesRemoteRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/**
 * Renames the favorite being edited to [newName] (ui.rename.RenameHandler launches it on the
 * editor's save): the favorite service renames it (FavoritesRemoteRepository.updateFavorite) and the
 * renamed favorite replaces the old one in the editor's list and selection. Without an appliance or
 * a selected favorite nothing is sent; a failed rename leaves the list as it was.
 */
class RenameFavoriteCoroutine(
    private val viewModel: FavoriteEditViewModel,
    private val newName: String,
) : suspend (CoroutineScope) -> Unit {

    /** The form the rename clicks launch: no completion yet. */
    constructor(viewModel: FavoriteEditViewModel, newName: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, newName)

    override suspend fun invoke(scope: CoroutineScope) {
        val appliance = viewModel.appliance ?: return
        val selected = viewModel.state.value.selectedFavorite ?: return
        val repository: FavoritesRemoteRepository = GlobalContext.get().get()
        repository.updateFavorite(appliance, selected.id, newName).onSuccess { renamed ->
            viewModel.updateState { state ->
                state.copy(
                    favorites = state.favorites.map { if (it.id == selected.id) renamed else it },
                    selectedFavorite = renamed,
                )
            }
        }
    }
}
