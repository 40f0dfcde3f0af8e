package app.boost

import app.care.debugmenu.AppState
import app.coldstorage.FridgeAppliance
import app.dispatch.ActionDispatcher

/** Keeps the boost screen's appliance and state in line with the store's selected fridge. */
internal suspend fun ApplianceObserver(viewModel: BoostViewModel) {
    viewModel.storeViewModel.actionHandler.state.collect(ActionDispatcher(18, viewModel))
}

/**
 * Keeps the running flag of the picked boost mode in line with the store's selected fridge, so a
 * boost that ends (or an appliance that drops out) shows as not running.
 */
internal suspend fun ApplianceDisconnect(viewModel: BoostViewModel) {
    viewModel.storeViewModel.actionHandler.state.collect { state ->
        val fridge = (state as? AppState)?.applianceListState?.selectedAppliance() as? FridgeAppliance ?: return@collect
        viewModel.appliance = fridge
        val current = viewModel.getState()
        viewModel.boostState.value =
            current.copy(isSelectedBoostModeRunning = viewModel.isBoostModeEnabled(current.selectedBoostModeType))
    }
}
