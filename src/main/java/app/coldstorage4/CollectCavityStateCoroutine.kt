package app.coldstorage4

import kotlinx.coroutines.CoroutineScope

internal class CollectCavityStateCoroutine(
    private val viewModel: MiddleDrawerViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collection suspends until the flow ends or the scope is cancelled; each value must be an
     * ApplianceState.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateSignal.flows.updateCavityFlow
            .collect(
                ColdStorageEventHandler(
                    viewModel = viewModel,
                    variant = 0,
                ),
            )
    }
}
