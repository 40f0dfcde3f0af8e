package app.coldstorage4

import kotlinx.coroutines.CoroutineScope

internal class CollectEventsCoroutine(
    private val viewModel: MiddleDrawerViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Variant 1 expects UpdateEvent values; this suspends until cancelled.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateSignal.flows.updateEventFlows
            .collect(ColdStorageEventHandler(viewModel = viewModel, variant = 1))
    }
}
