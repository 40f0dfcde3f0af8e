package app.care.actions

import care.SolroNixViewState
import care2.ChangeMultipleApplianceOptionInput
import options.Option
import app.flow12.Failure
import app.flow12.Success
import app.api.textKey

internal suspend fun CareViewModel.settingUpdateAction(update: List<Option<*>>, settingName: String) {
    // The cast throws if the state is not a SolroNixViewState; with no appliance the action
    // ends before any progress state is set.
    val appliance = (uiState.value as SolroNixViewState).appliance ?: return
    updateState { copy(operationProgress = OperationProgress.Opened) }
    when (changeMultipleApplianceOptions(ChangeMultipleApplianceOptionInput(appliance, update))) {
        is Success -> {
            updateState { copy(operationProgress = OperationProgress.Sent) }
            emitEvent(CareEvent.OptionsUpdated(careEffects.strings.getString(textKey("Snackbar_SettingUpdated"), settingName), update))
        }
        is Failure -> {
            updateState { copy(operationProgress = OperationProgress.Failed) }
            // Only the first option's code is reported, so an empty update list throws here.
            emitEvent(careEffects.optionUpdateFailed(update.first().code))
        }
    }
}
