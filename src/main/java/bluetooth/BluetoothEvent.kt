package bluetooth

import app.bluetooth2.BluetoothAdapterState

/** What the bluetooth service reports through its callback (app/callbacks/CallbackDispatcher kind 8). */
sealed class BluetoothEvent

data class ConnectionChanged(val device: Any?, val connected: Boolean) : BluetoothEvent()
data class DeviceFound(val device: Any?) : BluetoothEvent()
data class DeviceLost(val device: Any?) : BluetoothEvent()
data class LinkStatusChanged(val status: Any?) : BluetoothEvent()
data class ServicesDiscovered(val address: String, val services: List<Any?>) : BluetoothEvent()
data class DataReceived(val address: String, val characteristic: Any?, val payload: ByteArray?) : BluetoothEvent()
object ScanStarted : BluetoothEvent()
object ScanStopped : BluetoothEvent()
data class DevicesListed(val devices: List<*>) : BluetoothEvent()
/** The phone's Bluetooth adapter was turned on or off. */
data class AdapterStateChanged(val state: BluetoothAdapterState) : BluetoothEvent()
/** A bonding attempt with [device] ended without a bond. */
data class DeviceUnpaired(val device: BleConfig) : BluetoothEvent()
