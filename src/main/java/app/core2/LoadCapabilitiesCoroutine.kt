/*
 * Fetches capabilities for the current appliance list and emits LoadCapabilitiesDone with the
 * result.
 */
package app.core2

import app.care.debugmenu.AppState
import app.events.Event
import app.websocket.ItemsLoadedEvent
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Event>.loadCapabilitiesCoroutine(
    action: Action2,
    oldState: AppState,
    gateway: ApplicationDependencies
) {
    val state = oldState.coreState.applianceList
    // Prefers the list already in state. The action is cast and read only when state has none. If
    // both are null, an empty list is requested.
    val appliances = state.appliances ?: (action as ItemsLoadedEvent).appliances
    val withCapabilities = gateway.capabilitiesRepository.getCapabilitiesForAppliances(appliances.orEmpty())
    emit(LoadCapabilitiesDone(withCapabilities))
}
