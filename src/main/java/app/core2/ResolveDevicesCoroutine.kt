/*
 * For each cloud appliance in the settings, looks in the registry for an appliance with the same
 * PNC. A match is emitted as an ApplianceRequest, and any other id goes to dispatchCommand. With
 * no appliance list, nothing happens.
 */
package app.core2

import app.appliance29.ApplianceRequest
import kotlinx.coroutines.flow.FlowCollector

class ResolveDevicesCoroutine(
    private val deps: ApplicationDependencies,
    private val state: AppState
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val appliances = state.coreState.settings.appliances ?: return

        for (cloudAppliance in appliances) {
            // Read inside the loop, so each pass sees the registry's current value.
            val registry = state.provisioningState.value.registry
            val matchingAppliance = registry.findApplianceByPnc(cloudAppliance.id)

            if (matchingAppliance != null) {
                collector.emit(
                    ApplianceRequest(
                        applianceId = matchingAppliance.id(),
                        identifier = matchingAppliance.identifier(),
                        null
                    )
                )
                continue
            }

            deps.dispatchCommand(collector, cloudAppliance.id, state)
        }
    }
}
