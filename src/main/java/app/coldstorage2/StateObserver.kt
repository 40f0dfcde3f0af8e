/*
 * Collects the store's effect flow, handing each effect to a StateUpdater of kind 1.
 */
package app.coldstorage2

class StateObserver internal constructor(private val viewModel: FridgeRemoteViewModel) {

    suspend fun observe() {
        viewModel.storeViewModel.store.effects.collect(StateUpdater(viewModel, 1))
    }
}
