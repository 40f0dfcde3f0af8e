package app.temperature2

import app.support.ProbeResultSuccess

/**
 * Applies the user-selected temperature on the appliance at the cavity the
 * screen was opened with, then updates cook-screen navigation state on success
 * or surfaces a failure dialog on error.
 */
suspend fun applyTemperatureLambda(viewModel: OvenTemperatureViewModel) {
    // Without an appliance id the call is skipped entirely, so progress never turns on and no
    // navigation or failure state changes.
    val selectedApplianceId = viewModel.applianceId ?: return

    viewModel.pickerState = viewModel.pickerState.copy(
        progress = true,
    )

    // The value at the selected index is sent, not the index itself; an out-of-range index falls
    // back to 0.
    val selectedTemperatureIndex =
        viewModel.pickerState.availableValues.getOrNull(viewModel.pickerState.selectedValueIndex) ?: 0

    val result = viewModel.setTemperatureUseCase.setTemperature(
        applianceId = selectedApplianceId,
        selectedTemperatureIndex = selectedTemperatureIndex,
        cavityId = viewModel.cavityId,
        shouldShowTooltip = viewModel.showTooltip,
    )

    viewModel.pickerState = viewModel.pickerState.copy(
        progress = false,
    )

    // Any result other than ProbeResultSuccess, including other success-like types, raises the
    // failure dialog state.
    when (result) {
        is ProbeResultSuccess -> {
            viewModel.steamifyState = viewModel.steamifyState.copy(needsProcessing = true)
        }
        else -> {
            viewModel.loadingState = viewModel.loadingState.copy(needsProcessing = true)
        }
    }
}
