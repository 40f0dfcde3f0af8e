package app.coldstorage4

import app.api.textKey
import app.coldstorage.ApplianceState
import app.fridge.control.FilterResettingState as UpdateEvent
import app.filters.resolveEvlaTorInfo
import app.coldstorage.FridgeAppliance
import app.fridge.control.MidDrawerCavityUpdateFinished
import app.fridge.control.UpdateStarted
import app.fridge.control.UpdateSucceeded
import app.shared.parseCapabilities
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the middle drawer flows: variant 0 receives appliance state updates,
 * any other variant receives save progress events.
 */
internal class ColdStorageEventHandler(
    private val viewModel: MiddleDrawerViewModel,
    private val variant: Int,
) : FlowCollector<Any?> {
    /**
     * The variant fixes the expected value type; the wrong flow for a variant throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> onApplianceState(value as ApplianceState)
            else -> handleUiEvent(value as UpdateEvent)
        }
    }

    /** The compiled form that StateContinuation resumes: [value] handled as by [emit]. */
    suspend fun invoke(value: Any?): Any? = emit(value)

    // Only fridge appliances update the drawer state
    private fun onApplianceState(state: ApplianceState) {
        // Non-fridge appliances are ignored and leave the previous state in place.
        val fridge = state.appliance as? FridgeAppliance
        if (fridge != null) {
            // Appliance is assigned before the filter info and the UI state are derived from it,
            // which keeps all three consistent.
            viewModel.appliance = fridge
            viewModel.filterInfo = resolveEvlaTorInfo(fridge.id, state.configuration.cavities)
            val appliance = viewModel.appliance
            viewModel.uiStateFlow.value =
                viewModel.buildUiState(appliance.midDrawerSetting, parseCapabilities(appliance.capabilities))
        }
    }

    /**
     * Events other than UpdateStarted and MidDrawerCavityUpdateFinished are ignored.
     */
    private suspend fun handleUiEvent(event: UpdateEvent) {
        if (event is UpdateStarted) {
            viewModel.uiStateFlow.value = viewModel.snapshotUiState().copy(isLoading = true)
        } else if (event is MidDrawerCavityUpdateFinished) {
            if (event.result is UpdateSucceeded) {
                // Show the saved banner briefly before the loading state ends
                viewModel.bannerState.value = viewModel.currentBanner().copy(isVisible = true)
                // Holds the loading state for one second (1000 ms) so the banner appears before
                // the button becomes active again.
                delay(1000L)
            } else {
                // Every non-success result, not only a failure type, shows the error snackbar.
                viewModel.snackbarState.value =
                    viewModel.currentSnackbar().copy(
                        isVisible = true,
                        isError = true,
                        message = viewModel.labelResolver.getString2(textKey("snackbar_save_failed")),
                    )
            }
            // Loading is cleared on both success and failure, after the delay on success.
            viewModel.uiStateFlow.value = viewModel.snapshotUiState().copy(isLoading = false)
        }
    }
}
