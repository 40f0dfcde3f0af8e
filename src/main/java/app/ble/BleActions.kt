package app.ble

import app.bluetooth.BLEScanFeature
import app.profile.ServiceProfile
import app.setup2.SetupAction
import bluetooth.BluetoothConnectionState

/** A GATT characteristic of the appliance's network module, by its [uuid]. */
data class BleCharacteristic(val uuid: String)

/** The requests sent to the appliance's characteristics that await their answer, with the answers got. */
data class PendingRequests(
    val uuids: List<String> = emptyList(),
    /** Command responses that came with no request waiting for them. */
    val unmatched: List<String> = emptyList(),
    /** The last value each characteristic answered, by uuid. */
    val responses: Map<String, ByteArray> = emptyMap(),
) {
    /** The pending request on [uuid], or null. */
    fun find(uuid: String): String? = uuids.firstOrNull { it == uuid }
}

/** The appliance reached over Bluetooth: its device, connection, characteristics and requests. */
data class BleAppliance(
    val device: Any? = null,
    val connectionState: BluetoothConnectionState = BluetoothConnectionState.UNKNOWN,
    val hasReceivedData: Boolean = false,
    val characteristics: List<BleCharacteristic> = emptyList(),
    val serviceProfile: ServiceProfile? = null,
    val pendingRequests: PendingRequests = PendingRequests(),
) {
    fun findCharacteristic(uuid: String): BleCharacteristic? = characteristics.firstOrNull { it.uuid == uuid }
}

/** The Bluetooth side of the setup: the scan and the phone's own auto-connect. */
data class SetupBleState(
    val isNativeBleAutoConnect: Boolean = false,
    val scanFeature: BLEScanFeature? = null,
)

/** Turns the phone's own BLE auto-connect on or off. */
sealed class AutoConnectChange : SetupAction()
data object EnableNativeAutoConnect : AutoConnectChange()
data object DisableNativeAutoConnect : AutoConnectChange()

/** The BLE service is starting. */
data object StartBleService : SetupAction()

/** The BLE scan moved to [scanFeature]. */
open class BleScanAction(val scanFeature: BLEScanFeature) : SetupAction()

data object BleConnecting : SetupAction()
data class BleConnected(val hasReceivedData: Boolean) : SetupAction()
data object BleDisconnected : SetupAction()

/** A characteristic's [value] changed; [isNotification] when the appliance notified it. */
class CharacteristicChanged(val uuid: String, val value: ByteArray, val isNotification: Boolean) : SetupAction()

/** The appliance's GATT services were discovered, with their [characteristics]. */
data class ServicesDiscovered(val characteristics: List<BleCharacteristic>) : SetupAction()

/** The BLE scan found [devices]. */
data class DevicesDiscovered(val devices: List<Any?>) : SetupAction()
data object ClearDiscoveredDevices : SetupAction()
