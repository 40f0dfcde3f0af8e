/*
 * Turns each appliance result into view state. A failure goes to the error handler. A success
 * refreshes appliance details and replaces the state, with a blank state for a null oven or one
 * rebuilt from the oven's cavities. It then updates the snackbar and launches cavity observation
 * and an optional water check. Smaller handlers track entry-point clicks and end a refresh.
 */
package app.oven2

import androidx.lifecycle.viewModelScope
import app.labels.labelKey
import app.oven.components.trackEvent
import app.support.Completion
import market.Market
import outcome.Outcome
import appliance.cooking.ui.ApplianceAnalyticsEvent
import appliance.oven.DualOven
import appliance.oven.WaterTankImage as InsertionState
import appliance.oven.LockState
import appliance.oven.Oven
import appliance.oven.SingleOven
import kotlinx.coroutines.launch

internal suspend fun OvenExpandedViewModel.onOvenResult(result: Outcome<Oven?>) {
    val success = when (result) {
        is Outcome.Success -> result
        is Outcome.Failure -> {
            handleError(result.error.cause)
            return
        }
    }
    fetchApplianceDetails(applianceId)

    val oven = success.value
    val newState = if (oven == null) {
        OvenExpandedViewState(
            listOf(OvenCavityViewState()),
            false,
            "-",
            "",
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            OvenBackdropLayerState.NONE,
        )
    } else {
        val previousState = currentState
        val cavities = when (oven) {
            is SingleOven -> listOf(createCavityState(oven, oven.cavity))
            is DualOven -> listOf(
                createCavityState(oven, oven.topCavity),
                createCavityState(oven, oven.bottomCavity),
            )
        }
        // Cavities are matched to the previous state by position, so a cavity with no earlier
        // match never counts as newly inserted.
        val updatedCavities = cavities.map { cavity ->
            val previousCavity = previousState.cavities.firstOrNull { it.position == cavity.position }
            // Flags a cavity whose insertion state just changed from not inserted to inserted
            cavity.copy(
                isNewlyInserted = previousCavity?.insertionState == InsertionState.NOT_INSERTED &&
                    cavity.insertionState == InsertionState.INSERTED,
            )
        }
        val isRemoteControlSupported = remoteControlChecker.isSupported(oven)
        val isConnected = oven.isConnected
        val id = oven.id
        val name = oven.name
        val imageUrl = oven.image?.url ?: "oven_placeholder"
        // This is a positional copy, so the argument order must follow the constructor's parameter
        // order; the remaining trailing fields, including the backdrop layer, keep their current
        // values.
        currentState.copy(
            updatedCavities,
            false,
            name,
            imageUrl,
            oven.modelName,
            currentState.isAlarmState,
            !isConnected,
            oven.isRemoteControlEnabled,
            isRemoteControlSupported,
            id,
            false,
        )
    }
    updateState(newState)

    val appliance = success.value
    // The EU check comes first, so for an EU-regulated appliance the snackbar message is cleared
    // and the lock snackbar is never shown, even when the oven is temporarily locked.
    if (appliance?.isRegulatedIn(Market.EU) == true) {
        snackbarController?.message?.value = null
    } else if (appliance?.lockState == LockState.TEMPORARY_LOCKED) {
        snackbarController?.show(labelResolver.resolve(labelKey("OvenControl_Snackbar")))
    }

    // Both launches run after updateState, and every successful result launches another
    // observeCavityStates coroutine; the water check runs only while shouldCheckWaterState is
    // true, which checkWaterState itself clears.
    viewModelScope.launch { observeCavityStates() }
    if (shouldCheckWaterState) {
        viewModelScope.launch { checkWaterState() }
    }
}

internal fun OvenExpandedViewModel.onEntryPointResult(result: Outcome.Success<Oven?>) {
    analyticsTracker.trackEvent(result.value, ApplianceAnalyticsEvent.ENTRY_POINT_CLICKED)
}

internal fun OvenExpandedViewModel.onRefreshCompletion(completion: Completion) {
    when (completion) {
        is Completion.Done -> updateState(currentState.copy(isLoading = false))
        is Completion.Failed -> handleError(completion.error.cause)
    }
}
