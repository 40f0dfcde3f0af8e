package app.refresh

import app.reader.FavoriteEditViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The favourites sheet was dismissed (app.coroutine7.DelayedVisibilityAction): no favourite stays
 * selected. [continuation] is the compiled lambda's completion (null where it is built).
 */
class SheetDismissAction(
    private val viewModel: FavoriteEditViewModel,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectEvent(viewModel.selectedOrEmpty(), false)
    }
}
