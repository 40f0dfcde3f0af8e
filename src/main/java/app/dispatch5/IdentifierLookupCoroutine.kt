/*
 * Looks up the scanned appliance's identifier among persisted local appliances and, on a match,
 * emits an ApplianceRequest carrying its stored fakeIdentifier. It then requests NIU firmware
 * versions over OCP whether or not a match was found.
 */
package app.dispatch5

import app.appliance29.ApplianceRequest
import app.appliance29.OcpRequest
import app.setup2.ApplianceState
import app.screens2.DeltaApplianceDetails
import app.ocp.CallType
import channel.FlowCollector

class IdentifierLookupCoroutine(private val state: ApplianceState) : suspend (FlowCollector) -> Unit {

    override suspend fun invoke(collector: FlowCollector) {
        val scannedAppliance = state.appliances.current.appliance
        // Only DeltaApplianceDetails carry an identifier; any other details type or no appliance
        // skips the lookup.
        val identifier = when (val details = scannedAppliance?.details) {
            is DeltaApplianceDetails -> details.identifier
            else -> null
        }
        identifier?.let { id ->
            val local = state.appliances.persistent.localAppliances.find { it.identifier == id }
            local?.let {
                collector.emit(ApplianceRequest(id, it.fakeIdentifier, null))
            }
        }
        collector.emit(OcpRequest("WellbeingIdentifierNone", CallType.DELTA_NIU_FIRMWARE_VERSIONS))
    }
}
