package app.feed8

import app.dispatch.SuspendDispatchCollector
import app.feed8.state6
import app.feed8.viewModel
import app.feed8.send

private suspend fun updateFeed(
    loader: ItemLoader,
    name: String
) {
    // Sends a nested collector (codes 14 then 11) carrying the name and loader into the state
    // channel.
    loader.state6.viewModel.stateFlow.send(
        SuspendDispatchCollector(14, SuspendDispatchCollector(11, name, loader), loader.state6)
    )
}

/**
 * The block that app.actions4.ScopeSuspendLambda launches in the loader's view model context: one
 * feed update for [name] through [updateFeed]. The trailing continuation is the completion the
 * compiled launcher passes (null).
 */
class FeedUpdateContinuation(
    private val loader: ItemLoader,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        updateFeed(loader, name)
    }
}
