package app.cloud.model

import app.effect.HealthState2
import bluetooth.BluetoothConnectionState
import bluetooth.DiscoveredDevice

/**
 * An appliance that the Bluetooth LE scan found (ScanResultProcessor builds one per new device):
 * the [device], how far its connection has come ([connectionState]), what its advertisement
 * carries ([advertisement]), its signal strength ([rssi], dBm), the GATT services it advertises
 * ([serviceUuids], upper case), its appliance id once known ([applianceId]), its [store] of
 * Bluetooth exchanges, its connection settings once connecting ([config]) and whether the scan
 * still sees it ([isVisible]).
 */
class BleAppliance(
    val device: DiscoveredDevice,
    val connectionState: BluetoothConnectionState,
    val advertisement: HealthState2<Any?>,
    val rssi: Int,
    val serviceUuids: List<String>,
    val applianceId: String?,
    val store: BleApplianceStore,
    val config: bluetooth.BleConfig?,
    val isVisible: Boolean,
) {
    override fun toString(): String = "BleAppliance(${device.displayName}, $connectionState, rssi=$rssi)"
}

/** The Bluetooth exchanges held for a [BleAppliance] ([entries], in the order made; none at first). */
class BleApplianceStore(val entries: List<Any?>)
