package app.refresh

import app.reader.FavoriteEditViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * After the favourites sheet has gone (app.coroutine7.DelayedVisibilityAction): the screen reads
 * the appliance's remote control state again and, when [reload], its favourites.
 * [continuation] is the compiled lambda's completion (null where it is built).
 */
class ControllerAction(
    private val viewModel: FavoriteEditViewModel,
    private val continuation: Continuation<*>?,
    private val reload: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateRemoteControlState()
        if (reload) viewModel.reloadFavorites()
    }
}
