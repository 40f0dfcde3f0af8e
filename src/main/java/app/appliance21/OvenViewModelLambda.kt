package app.appliance21

import kotlinx.coroutines.CoroutineScope

/** Asks the view model to load its snapshot again. */
class OvenViewModelLambda(
    private val viewModel: ExpandedCameraViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshSnapshot()
    }
}
