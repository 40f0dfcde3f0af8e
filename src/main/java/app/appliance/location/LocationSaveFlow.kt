package app.appliance.location

import app.care.debugmenu.AppState
import dependencies.ApplianceFlowDeps
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.wellbeing.reducer.Action2 as Action
import app.wellbeing.reducer.CareStoreEffect
import app.events.Event

/**
 * Saves the location carried by the action; the action must be UpdateApplianceLocation or the cast
 * throws.
 */
suspend fun FlowCollector<Event>.locationSaveFlow(
    state: AppState,
    deps: ApplianceFlowDeps,
    action: Action,
    effects: MutableSharedFlow<CareStoreEffect>
) {
    val applianceId = state.coreState.applianceState.selectedApplianceId ?: return
    val location = (action as UpdateApplianceLocation).location

    val response = deps.locationUseCase.updateApplianceLocation(applianceId, location)

    if (response.isSuccess) {
        // The location is stored locally only after the server accepts it.
        emit(ApplianceLocationUpdated(location))
        val address = deps.locationResolver.formatAddress(location)
        emit(ApplianceAddressGeocoded(address))
        // Air quality refresh comes last, after the new location and address are emitted.
        emit(UpdateOAQLocation)
    } else {
        emit(StopLocationLoading)
        effects.emit(ApplianceLocationEffect(StatusMessage.SAVE_FAILED))
    }
}
