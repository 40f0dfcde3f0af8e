/*
 * Requests the device's current location for the selected appliance and emits it as an
 * UpdateApplianceLocation, the event type locationSaveFlow reads as its action. Before asking, it
 * sends a share or a primary-action analytics event, chosen by whether a location is already
 * stored. Any error result stops loading, and PERMISSION_NOT_GRANTED, PERMISSION_DENIED and
 * NO_LOCATION_DATA also emit the StatusMessage effect of the same name. LocationPermissionFlow
 * wraps the function in a LocationFlowBlock with collaborators from applianceFlowDeps.
 */
package app.appliance.location

import app.care.debugmenu.AppState
import dependencies.ApplianceFlowDeps
import app.device.LocationErrorResult
import app.device.LocationErrorType
import app.device.LocationSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.wellbeing.reducer.CareStoreEffect
import app.events.Event
import tracking.applianceLocation

suspend fun FlowCollector<Event>.locationPermissionFlow(
    state: AppState,
    deps: ApplianceFlowDeps,
    effects: MutableSharedFlow<CareStoreEffect>
) {
    // No selected appliance means no tracking and no location request.
    val appliance = state.coreState.applianceState.selectedAppliance() ?: return
    // A stored location picks the primary-action event (replacing one); none picks the share event
    // (a first location).
    val hasExisting = state.applianceLocationState.location != null

    // Both branches attach the same screen names and appliance code, model and variant; only the
    // event name differs.
    val analyticsEvent = if (!hasExisting) {
        analytics.AnalyticsEvent(6, tracking.TrackingEvents.applianceLocation.shareEvent, null).apply {
            app.ui11.ApplianceNavigation.putScreenNames(this, tracking.TrackingEvents.applianceLocation.menuEvent)
            app.ui11.ApplianceNavigation.applyApplianceCode(this, appliance)
            app.ui11.ApplianceNavigation.putApplianceModel(this, appliance)
            app.ui11.ApplianceNavigation.putApplianceVariant(this, appliance)
        }
    } else {
        analytics.AnalyticsEvent(6, tracking.TrackingEvents.applianceLocation.primaryAction as String, null).apply {
            app.ui11.ApplianceNavigation.putScreenNames(this, tracking.TrackingEvents.applianceLocation.menuEvent)
            app.ui11.ApplianceNavigation.applyApplianceCode(this, appliance)
            app.ui11.ApplianceNavigation.putApplianceModel(this, appliance)
            app.ui11.ApplianceNavigation.putApplianceVariant(this, appliance)
        }
    }
    // Dispatched before the location request, so it is sent whatever the outcome.
    deps.messageDispatcher.sendEvent(analyticsEvent)

    // A result that is neither LocationSuccess nor LocationErrorResult emits nothing and leaves
    // loading running.
    when (val locationResult = deps.locationResolver.requestCurrentLocation()) {
        is LocationSuccess -> emit(UpdateApplianceLocation(locationResult.location))
        is LocationErrorResult -> {
            // Loading stops for every error type, before any message effect is emitted.
            emit(StopLocationLoading)
            when (locationResult.errorType) {
                LocationErrorType.PERMISSION_NOT_GRANTED -> effects.emit(ApplianceLocationEffect(StatusMessage.PERMISSION_NOT_GRANTED))
                LocationErrorType.PERMISSION_DENIED -> effects.emit(ApplianceLocationEffect(StatusMessage.PERMISSION_DENIED))
                LocationErrorType.NO_LOCATION_DATA -> effects.emit(ApplianceLocationEffect(StatusMessage.NO_LOCATION_DATA))
                // These error types stop loading without showing any message.
                LocationErrorType.ACCESS_NOT_GRANTED, LocationErrorType.NO_CONTEXT -> {}
            }
        }
    }
}

/**
 * The `flow { }` block that AuthFlowDispatcher builds for a LocationPermissionAction, in its compiled form (collector,
 * continuation): runs [locationPermissionFlow]. The trailing continuation is the completion the compiled builder
 * passes (null).
 */
class LocationPermissionFlow(
    state: AppState,
    dispatcher: app.auth.AuthFlowDispatcher,
    effects: MutableSharedFlow<CareStoreEffect>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : LocationFlowBlock({ locationPermissionFlow(state, dispatcher.applianceFlowDeps(), effects) })
