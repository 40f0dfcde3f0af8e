/*
 * Sends the picker's pending choices to the appliance. viewStateRefreshCoroutine is the entry
 * point: it gates on the timer warning dialog, marks the state busy, then either saves a changed
 * program before the temperature or sends only the temperature. Each save ends by clearing the
 * progress flags and raising toggleState on success or confirmationState on failure.
 * ViewStateRefreshCoroutine wraps the entry point as a suspending block that can be launched.
 */
package app.calletec

import app.oven.entity.Program
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import appliance.oven.CavityPosition
import appliance.oven.ProgramPreset

internal suspend fun CalleTecTemperaturePickerViewModel.sendTemperature() {
    val applianceId = this.applianceId ?: return
    // With the toggle on, the temperature under the selector is sent, falling back to the market
    // preset when the index is out of range; with the toggle off, the preset for region is always
    // sent.
    val value = if (getState().calleTecToggleOn) {
        getState().availableTemperaturesC.getOrNull(getState().selectedValueIndex) ?: ProgramPreset.indexOfMarket(region)
    } else {
        ProgramPreset.indexOfMarket(region)
    }
    // isFirst forwards isInitialRequest as it stands; nothing in these functions changes it.
    when (
        cookingRepository.saveCalleTecTemperature(
            applianceId = applianceId, value = value,
            cavityType = cavityType,
            market = region,
            isFirst = isInitialRequest
        )
    ) {
        is ProbeResultSuccess -> {
            // Success raises toggleState and clears both busy flags set by
            // viewStateRefreshCoroutine.
            toggleState.value = SavingTemperatureDone(true)
            state.value = state.value.copy(progress = false, isExecutingCommands = false)
        }
        is FailureOutcome -> {
            state.value = state.value.copy(progress = false, isExecutingCommands = false)
            confirmationState.value = SavingTemperatureFailed(true)
        }
    }
}

internal suspend fun CalleTecTemperaturePickerViewModel.selectProgram(program: Program) {
    val applianceId = this.applianceId ?: return
    // The temperature is sent only after the program save succeeds, so a failed program save never
    // sends a temperature.
    when (probeRepository.saveProgram(applianceId, program, CavityPosition.SINGLE)) {
        is ProbeResultSuccess -> sendTemperature()
        is FailureOutcome -> {
            state.value = state.value.copy(progress = false, isExecutingCommands = false)
            confirmationState.value = SavingTemperatureFailed(true)
        }
    }
}

internal suspend fun CalleTecTemperaturePickerViewModel.viewStateRefreshCoroutine() {
    val applianceId = this.applianceId ?: return
    val isDorraLioOn = getState().isDorraLioOn
    // The first call while the timer is on only shows the warning; a second call while the dialog
    // flag is still true goes on to save.
    if (isDorraLioOn && !getState().showCalleTecTemperatureConfirmationDialog) {
        state.value = getState().copy(showCalleTecTemperatureConfirmationDialog = true)
    } else {
        state.value = getState().copy(progress = true, isExecutingCommands = true)

        // The field holds the appliance's program and the state holds the user's, so a difference
        // means the program must be saved first.
        if (selectedProgramIndex != getState().selectedProgramIndex) {
            // When the user selects a different program, we need to update the program first.
            // Then, we send the temperature (the one that is displayed as selected in the widgets).
            val probePrograms = getState().assistedFoodProbePrograms
            val selectedProgram = probePrograms.getOrNull(getState().selectedProgramIndex)
            if (selectedProgram != null) {
                selectProgram(selectedProgram)
            } else {
                sendTemperature()
            }
        } else {
            sendTemperature()
        }
    }
}

/**
 * The block that app.calletec.ControllerAction (kind 1) launches in the view model's scope:
 * [viewStateRefreshCoroutine] on [viewModel]. The trailing continuation is the completion the
 * compiled launcher passes (null).
 */
class ViewStateRefreshCoroutine(
    private val viewModel: CalleTecTemperaturePickerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; the work runs in whatever scope launches this block and only
     * delegates to the view model.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.viewStateRefreshCoroutine()
    }
}
