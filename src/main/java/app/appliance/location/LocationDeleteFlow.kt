/*
 * Deletes the selected appliance's stored location after sending an analytics event, then emits
 * events that clear the location, its address, the nearest station and the OAQ address. On failure
 * it stops loading and emits a DELETE_FAILED effect instead. LocationDeleteFlow wraps the function
 * in a LocationFlowBlock with collaborators from applianceFlowDeps.
 */
package app.appliance.location

import app.care.debugmenu.AppState
import dependencies.ApplianceFlowDeps
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.wellbeing.reducer.CareStoreEffect
import app.events.Event
import tracking.applianceLocation

suspend fun FlowCollector<Event>.locationDeleteFlow(
    state: AppState,
    deps: ApplianceFlowDeps,
    effects: MutableSharedFlow<CareStoreEffect>
) {
    // With no selected appliance the flow ends without tracking or emitting anything.
    val appliance = state.coreState.applianceState.selectedAppliance() ?: return

    // Tracking is sent before the delete call, so it is recorded even when the delete fails.
    deps.messageDispatcher.sendEvent(analytics.AnalyticsEvent(6, tracking.TrackingEvents.applianceLocation.secondaryAction as String, null).apply {
        app.ui11.ApplianceNavigation.putScreenNames(this, tracking.TrackingEvents.applianceLocation.menuEvent)
        app.ui11.ApplianceNavigation.applyApplianceCode(this, appliance)
        app.ui11.ApplianceNavigation.putApplianceModel(this, appliance)
        app.ui11.ApplianceNavigation.putApplianceVariant(this, appliance)
    })

    val response = deps.locationUseCase.deleteApplianceLocation(appliance.id)

    // On success the state is reset: no location, "-" for both addresses, and no station with a
    // SUCCESS code.
    if (response.isSuccess) {
        emit(ApplianceLocationUpdated(null))
        emit(ApplianceAddressGeocoded("-"))
        emit(NearestMonitoringStationLoaded(null, ResultCode.SUCCESS))
        emit(OAQAddressGeocoded("-"))
    } else {
        // Only the loader stops on failure; the location state is left as it was.
        emit(StopLocationLoading)
        effects.emit(ApplianceLocationEffect(StatusMessage.DELETE_FAILED))
    }
}

/**
 * The `flow { }` block that AuthFlowDispatcher builds for a LocationDeleteAction, in its compiled form (collector,
 * continuation): runs [locationDeleteFlow]. The trailing continuation is the completion the compiled builder
 * passes (null).
 */
class LocationDeleteFlow(
    state: AppState,
    dispatcher: app.auth.AuthFlowDispatcher,
    effects: MutableSharedFlow<CareStoreEffect>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : LocationFlowBlock({ locationDeleteFlow(state, dispatcher.applianceFlowDeps(), effects) })
