package app.filter.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Marks the filter screen as loading, then collects the appliance state of the store.
 */
class FilterStateCollector(private val viewModel: FilterViewModel) {
/**
 * Returns Nothing because collecting the appliance state never completes normally; the loading
 * flag is set first so the screen shows loading before the first update arrives.
 */
suspend  fun collect(scope: CoroutineScope): Nothing {
    viewModel.uiState
        .copy(isLoading = true)
        .let { viewModel._uiState.value = it }
    viewModel.storeViewModel.dispatcher.state.collect(FridgeStateCollector(viewModel, 0))
}}
