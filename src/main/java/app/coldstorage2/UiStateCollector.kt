/*
 * Marks the UI state as loading, then feeds each store state into a kind-0 StateUpdater that
 * rebuilds the UI state.
 */
package app.coldstorage2

class UiStateCollector internal constructor(private val viewModel: FridgeRemoteViewModel) {

    suspend fun collect() {
        viewModel.uiState = viewModel.uiState.copy(isLoading = true)
        viewModel.storeViewModel.store.state.collect(StateUpdater(viewModel, 0))
    }
}
