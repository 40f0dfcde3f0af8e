package app.filter.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the appliance events of the store.
 */
class FilterStateRefresher(private val viewModel: FilterViewModel) {
/**
 * Suspends while appliance events are collected; the update is built with 1 rather than the 0 used
 * for the state stream.
 */
suspend  fun refresh(scope: CoroutineScope){
    viewModel.storeViewModel.dispatcher.effects.collect(FridgeStateCollector(viewModel, 1))
    return
}}
