package app.appliance21

import kotlinx.coroutines.CoroutineScope

/** Emits a refresh request on the view model's refresh flow. */
class OvenViewModelLambda(
    private val viewModel: ExpandedCameraViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the emit suspends until the shared flow accepts the value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshRequests.emit(Unit)
    }
}
