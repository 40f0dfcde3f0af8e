package app.meatball

import kotlinx.coroutines.CoroutineScope

/**
 * What [MeatballStateCollector] hands the view model when no appliance is selected: the running
 * menu collection stops and the menu shows no appliance and no groups.
 */
class RunSuspend(private val viewModel: ViewModelLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectJob?.cancel(null)
        viewModel.updateState { state ->
            (state as ApplianceMeatballViewState).copy(appliance = null, applianceName = null, meatballGroups = emptyList())
        }
    }
}
