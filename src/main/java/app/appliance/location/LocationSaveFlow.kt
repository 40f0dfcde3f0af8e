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

/** The flow collaborators of an AuthFlowDispatcher of the location group (as NearestOaqStationLookup reads them). */
internal fun app.auth.AuthFlowDispatcher.applianceFlowDeps(): ApplianceFlowDeps = ApplianceFlowDeps(
    source as app.appliance.location2.ApplianceLocationUseCase,
    mapper as app.device.LocationResolver,
    client,
)

/**
 * The `flow { }` block that AuthFlowDispatcher builds for an UpdateApplianceLocation action, in its
 * compiled form (collector, continuation): runs [locationSaveFlow]. The trailing continuation is
 * the completion the compiled builder passes (null).
 */
class LocationSaveFlow(
    state: AppState,
    dispatcher: app.auth.AuthFlowDispatcher,
    action: Action,
    effects: MutableSharedFlow<CareStoreEffect>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : LocationFlowBlock({ locationSaveFlow(state, dispatcher.applianceFlowDeps(), action, effects) })
