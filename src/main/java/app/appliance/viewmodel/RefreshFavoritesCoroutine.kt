package app.appliance.viewmodel

import app.reader.FavoriteEditViewModel
import app.reader.invoke
import kotlinx.coroutines.CoroutineScope

/** Loads the favorites of the appliance of [viewModel] again and hands them to it. */
class RefreshFavoritesCoroutine(
    private val viewModel: FavoriteEditViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onFavoritesLoaded(viewModel.loadFavorites(viewModel.appliance))
    }
}
