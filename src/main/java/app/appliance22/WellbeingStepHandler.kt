/*
 * Chooses the next provisioning request from the result of the appliance's latest time zone call,
 * and gates each emission on an optional device id check. If that latest call succeeded, process
 * requests a wifi scan when the appliance details carry both identifiers, or otherwise a device
 * identifier request. If there is no appliance, no result, or a non-success result, it sends the
 * current time zone instead. emitWellbeingIdentifier forwards an action only when the identity
 * check is off or the device ids match, and otherwise emits a failure.
 */
package app.appliance22
import app.ocp.OcpNiuEventType
import app.ocp.CallType

import app.appliance29.OcpRequest
import app.provisioning.net.DeltaWifiScanRequest
import app.provisioning.net.TimeZoneRequest
import app.setup2.ApplianceSetupFailed
import app.setup2.ApplianceState
import app.setup2.DurationSpec
import kotlinx.coroutines.flow.FlowCollector
import app.wellbeing.reducer.Action2
import org.koin.core.component.inject

internal object WellbeingStepHandler : org.koin.core.component.KoinComponent {
    /**
     * Resolved lazily through Koin on first use, so AppInfo must be registered before either
     * method runs.
     */
    private val identifierProvider: AppInfo by inject()

    suspend fun process(
        collector: FlowCollector<Action>,
        state: ApplianceState
    ) {
        val applianceId = state.session.applianceId
        val applianceData = state.applianceData
        val appliance = applianceData.holder.appliance
        if (appliance != null) {
            val timeZoneCall =
                appliance.callHistory.latestCall(CallType.DELTA_NIU_SET_TIME_ZONE)
            // A latest call that is still without a result is treated like a missing one, and the
            // time zone request is sent again.
            if (timeZoneCall?.result != null) {
                val success = timeZoneCall.eventType == OcpNiuEventType.SUCCESS
                if (success) {
                    // Details that are not WifiDeviceDetails make hasWifi false, which selects the
                    // device identifier branch.
                    val details = appliance.details as? WifiDeviceDetails
                    val hasWifi = details != null &&
                        !details.deviceIdentifier.isNullOrEmpty() && !details.serialNumber.isNullOrEmpty()
                    if (hasWifi) {
                        emitWellbeingIdentifier(
                            collector = collector,
                            state = state,
                            action = OcpRequest(
                                applianceId = applianceId,
                                callType = CallType.DELTA_NIU_WIFI_SCAN,
                                durationSpec = DurationSpec.Long30s,
                                requestBody = DeltaWifiScanRequest()
                            )
                        )
                    } else {
                        val deviceInfo = deviceInfoFor(applianceData)
                        // Without device info or an identifier, the method returns without
                        // emitting anything.
                        val rawIdentifier = deviceInfo?.deviceIdentifier ?: return
                        emitWellbeingIdentifier(
                            collector = collector,
                            state = state,
                            action = WellbeingIdentifiers.deviceIdentifierRequest(applianceId, rawIdentifier)
                        )
                    }
                    // Returning here keeps a successful time zone state from falling through to
                    // another time zone request.
                    return
                }
            }
        }

        emitWellbeingIdentifier(
            collector = collector,
            state = state,
            action = OcpRequest(
                applianceId = "WellbeingIdentifierNone",
                callType = CallType.DELTA_NIU_SET_TIME_ZONE,
                requestBody = TimeZoneRequest(identifierProvider.currentTimeZone())
            )
        )
    }

    suspend fun emitWellbeingIdentifier(
        collector: FlowCollector<Action>,
        state: ApplianceState,
        action: Action2
    ) {
        // With the check disabled, every action is emitted unchanged.
        if (!identifierProvider.isIdentityCheckEnabled()) {
            collector.emit(action)
            return
        }

        val currentDeviceId = identifierProvider.deviceId()
        val appliancePayloadDeviceId = state.applianceData.holder.appliance?.deviceId.orEmpty()
        if (currentDeviceId == appliancePayloadDeviceId) {
            collector.emit(action)
            return
        }

        // Device id mismatch: drop the request and report a setup failure.
        collector.emit(SetupState)
        // On a mismatch, SetupState is emitted first and then this failure, which carries no call
        // type.
        collector.emit(ApplianceSetupFailed(null))
    }
}
