package app.favorite.edit

import app.reader.FavoriteEditViewModel
import kotlinx.coroutines.CoroutineScope

/** Brings the favorite editor of [viewModel] in line with the appliance's current settings ([continuation] is unused). */
class FavoriteEditCoroutine(
    private val viewModel: FavoriteEditViewModel,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncWithCurrentSettings()
    }
}
