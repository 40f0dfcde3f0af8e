/*
 * Handles a LoadApplianceCapabilities action by finding the appliance in the current state and
 * force-fetching its capabilities. It builds WellbeingCapabilities from the returned components
 * and applies them, plus the health seconds derived from them, to the appliance. The result is
 * emitted as UpdateApplianceFromModel, which the reducer then applies by id.
 */
package app.core2

import app.care.debugmenu.AppState
import app.events.Event
import app.ui11.ApplianceMapper
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.WellbeingCapabilities

suspend fun FlowCollector<Event>.applianceUpdateCoroutine(
    action: Action2,
    oldState: AppState,
    gateway: ApplicationDependencies
) {
    // Throws ClassCastException if called with any other action type.
    val event = action as LoadApplianceCapabilities

    // An unknown id ends the coroutine without emitting anything.
    val appliance = oldState.coreState.applianceList.findAppliance(event.applianceId) ?: return
    val capabilitiesResponse = gateway.capabilitiesRepository.fetchCapabilities(
        appliance.id,
        forceFetch = true,
        state = null
    )
    // A failed fetch also emits nothing, so the stored appliance stays as it was.
    if (!capabilitiesResponse.success) {
        return
    }

    val wellbeingCapabilities = WellbeingCapabilities(
        capabilitiesResponse.data?.parsedCapabilities?.components.orEmpty()
    )
    val updatedAppliance = ApplianceMapper.applyApplianceTransformWithDefaults(
        appliance,
        midasCapabilities = wellbeingCapabilities,
        midasHealthSeconds = wellbeingCapabilities.healthSecondsFromCapabilitiesJson()
    )
    emit(UpdateApplianceFromModel(updatedAppliance))
}
