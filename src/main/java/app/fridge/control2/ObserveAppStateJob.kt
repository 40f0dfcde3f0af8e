/*
 * Collects the store's effects flow into a FridgeEventHandler built with 1.
 */
package app.fridge.control2

class ObserveAppStateJob(
    private val viewModel: HowToChangeFridgeFilterViewModel,
) {
    suspend operator fun invoke() {
        viewModel.storeViewModel.actionHandler.effects.collect(FridgeEventHandler(viewModel, 1))
    }
}
