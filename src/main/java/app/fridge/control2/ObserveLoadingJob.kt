/*
 * Sets progress before collecting the store's state flow, so loading shows before any state is
 * handled.
 */
package app.fridge.control2

class ObserveLoadingJob(
    private val viewModel: HowToChangeFridgeFilterViewModel,
) {
    suspend operator fun invoke() {
        viewModel.stateHolder.value = viewModel.currentState().copy(progress = true)
        viewModel.storeViewModel.actionHandler.state.collect(FridgeEventHandler(viewModel, 0))
    }
}
