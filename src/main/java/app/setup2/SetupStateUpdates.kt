package app.setup2

import app.ble.BleAppliance
import app.requests.ResponseUpdate
import app.updates.ConnectionUpdate

/** The state after the connection [update]: kind 1 is connected, kind 0 (connecting) is not yet. */
fun SetupState.updateConnection(update: ConnectionUpdate): SetupState =
    copy(link = link.copy(isConnected = update.kind == 1))

private fun SetupState.updateBle(change: (BleAppliance) -> BleAppliance): SetupState {
    val ble = link.appliance.bleAppliance ?: return this
    return copy(link = link.copy(appliance = link.appliance.copy(bleAppliance = change(ble))))
}

/** The state after a request update: kind 12 answers the pending request, kind 13 records an unasked response. */
fun SetupState.updateRequests(update: SetupUpdate): SetupState {
    if (update !is RequestUpdate) return this
    return updateBle { ble ->
        val requests = ble.pendingRequests
        when (update.kind) {
            12 -> ble.copy(pendingRequests = requests.copy(uuids = requests.uuids - update.key))
            13 -> ble.copy(pendingRequests = requests.copy(unmatched = requests.unmatched + update.key))
            else -> ble
        }
    }
}

/** The state with the characteristic's answer recorded, its request answered. */
fun SetupState.updateRequests(update: ResponseUpdate): SetupState = updateBle { ble ->
    val requests = ble.pendingRequests
    ble.copy(pendingRequests = requests.copy(uuids = requests.uuids - update.uuid, responses = requests.responses + (update.uuid to update.value)))
}

/** The cloud's answer to the provisioning info call. */
val app.appliance34.GetProvisioningInfoDone.result: Any? get() = provisioningInfoEntity

/** When the connection step started. */
val NIUConnectionStep.startTime: Long get() = time

/** The cloud's answer to the enrolment and registration call. */
val app.appliance34.EnrollAndRegisterDone.result: Any? get() = enrollApplianceRespEntity

/** The items an added event puts on the setup's wall: the event itself. */
val app.event.AddEvent.items: List<Any?> get() = listOf(event)

/**
 * The setup's connection to the appliance ([ApplianceState.link]), as this package's reducer names it
 * (other packages give ApplianceState.connection other shapes, so it is no member).
 */
val ApplianceState.connection: SetupLink get() = link

fun ApplianceState.copy(connection: SetupLink): ApplianceState = copy(link = connection)

/** The Wi-Fi side of the setup ([ApplianceState.wifiEvents]), as this package's reducer names it. */
val ApplianceState.wifiState: app.wifistate.WifiSetupState get() = wifiEvents

fun ApplianceState.copy(wifiState: app.wifistate.WifiSetupState): ApplianceState = copy(wifiEvents = wifiState)
