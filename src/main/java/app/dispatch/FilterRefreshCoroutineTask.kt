package app.dispatch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that app.hood3.FilterStartCoroutine launches in the hood filter view model's
 * scope: it runs [filterRefresh] on [viewModel] for as long as the scope lives. The trailing
 * continuation is the completion the compiled launcher passes (null).
 */
class FilterRefreshCoroutine(
    private val viewModel: HoodFilterViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.filterRefresh()
    }
}
