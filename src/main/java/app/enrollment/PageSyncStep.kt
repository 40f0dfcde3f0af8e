/*
 * Handles one setup action by emitting results into a FlowCollector, choosing the path by the
 * action's type. Saving a name refreshes appliances, and confirming after cloud enrollment goes to
 * ApplianceEnrollment. A registration attempt builds an appliance binding from the current
 * SetupState. Any other action is forwarded to helper.wrapRequest, and everything that flow
 * produces is emitted.
 */
package app.enrollment

import app.wellbeing.reducer.Action2
import app.appliance.state.StateWrapper
import app.devices.getPeripheralDetails
import app.peripheral.CalneTec
import app.registration.FridgeAppliance
import app.registration.ResultBuilder
import app.setup2.RegisterApplianceAfterCloudAgentEnrolled
import app.setup2.SaveApplianceName
import app.setup2.SetupState
import app.setup2.TryToRegisterAppliance
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll

class PageSyncStep(
    private val source: Action2,
    private val helper: ApplianceEnrollment,
    private val page: SetupState,
    private val pageContext: MutableSharedFlow<Any>
) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // The order of the branches matters only for the fallback. Any action not matched above
        // ends up in helper.wrapRequest.
        when (source) {
            is SaveApplianceName ->
                helper.refreshAppliances(collector, page, source.name, pageContext)
            is TryToRegisterAppliance -> {
                val appliance = page.registration.appliance
                // If the registration has no identity, the id comes from setupFlow.fallbackId, so
                // create always receives an id.
                val id = appliance.info?.identity?.applianceId() ?: page.setupFlow.fallbackId
                // Only TWO_STEP and MAJOR produce a binding. For any other enrollment type, the
                // method returns without emitting anything.
                val binding = when (page.setupFlow.applianceType) {
                    EnrollmentType.TWO_STEP ->
                        FridgeAppliance.create(id, ResultBuilder.buildBleResult(page))
                    // If getPeripheralDetails returns null, the let yields null and create gets no
                    // wrapper. A missing peripheralId or vendorSetupId becomes an empty string.
                    EnrollmentType.MAJOR ->
                        FridgeAppliance.create(
                            id,
                            getPeripheralDetails(page.registration)?.let { details ->
                                StateWrapper(
                                    CalneTec(
                                        peripheralId = details.peripheralId ?: "",
                                        applianceType = details.typeCode(),
                                        vendorSetupId = details.type?.vendorSetupId() ?: "",
                                        deviceHardwareFlag = page.hardwareInfo.deviceHardwareFlag,
                                    ),
                                )
                            },
                        )
                    else -> return
                }
                collector.emit(binding)
            }
            is RegisterApplianceAfterCloudAgentEnrolled -> {
                // Only the applianceId from the action is handed on, and helper.confirmEnrollment
                // does the emitting.
                helper.confirmEnrollment(collector, (source as RegisterApplianceAfterCloudAgentEnrolled).applianceId)
            }
            else -> collector.emitAll(helper.wrapRequest(page, source, pageContext))
        }
    }

}
