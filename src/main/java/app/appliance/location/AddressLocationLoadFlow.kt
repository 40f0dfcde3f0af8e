package app.appliance.location

import app.care.debugmenu.AppState
import dependencies.ApplianceFlowDeps
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.wellbeing.reducer.CareStoreEffect
import app.events.Event

/**
 * Loads the stored location of the selected appliance; does nothing when no appliance is selected.
 */
suspend fun FlowCollector<Event>.addressLocationLoadFlow(
    state: AppState,
    deps: ApplianceFlowDeps,
    effects: MutableSharedFlow<CareStoreEffect>
) {
    val applianceId = state.coreState.applianceState.selectedApplianceId ?: return

    val response = deps.locationUseCase.getApplianceLocation(applianceId)
    val location = response.data
    // The address is formatted before the result is checked, so the failure branch also emits it.
    val address = deps.locationResolver.formatAddress(location)

    when {
        response.isSuccess -> {
            // Emits loaded, then asks for the air quality location, then the address.
            emit(ApplianceLocationLoaded(location))
            emit(UpdateOAQLocation)
            emit(ApplianceAddressGeocoded(address))
        }

        // No stored location yet (404) is handled like a successful load
        response.errorResponse?.code == 404 -> {
            emit(ApplianceLocationLoaded(location))
            emit(UpdateOAQLocation)
            emit(ApplianceAddressGeocoded(address))
        }

        else -> {
            // On failure loading stops, the error goes out as an effect, and the address still
            // follows.
            emit(StopLocationLoading)
            effects.emit(ApplianceLocationEffect(StatusMessage.LOAD_FAILED))
            emit(ApplianceAddressGeocoded(address))
        }
    }
}

/**
 * The `flow { }` block that AuthFlowDispatcher builds for an AddressLocationLoadAction, in its compiled form (collector,
 * continuation): runs [addressLocationLoadFlow]. The trailing continuation is the completion the compiled builder
 * passes (null).
 */
class AddressLocationLoadFlow(
    state: AppState,
    dispatcher: app.auth.AuthFlowDispatcher,
    effects: MutableSharedFlow<CareStoreEffect>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : LocationFlowBlock({ addressLocationLoadFlow(state, dispatcher.applianceFlowDeps(), effects) })
