/*
 * Models Bluetooth events as subclasses of the sealed BluetoothCommand, each holding that event's
 * values, so a `when` over them can be checked for exhaustiveness. The data classes compare by
 * value; the two scan objects are singletons.
 */
package commands

import app.bluetooth2.BluetoothAdapterState
import bluetooth.BleConfig

/** The command a bluetooth event becomes (app/callbacks/CallbackDispatcher kind 8), one to one. */
sealed class BluetoothCommand

data class OnConnectionChanged(val device: Any?, val connected: Boolean) : BluetoothCommand()
data class OnDeviceFound(val device: Any?) : BluetoothCommand()
data class OnDeviceLost(val device: Any?) : BluetoothCommand()
data class OnLinkStatusChanged(val status: Any?) : BluetoothCommand()
data class OnServicesDiscovered(val address: String, val services: List<Any>) : BluetoothCommand()
/**
 * The generated equals and hashCode compare payload by array identity, so two events carrying
 * equal bytes in different arrays are unequal.
 */
data class OnDataReceived(val address: String, val characteristic: Any?, val payload: ByteArray?) : BluetoothCommand()
object OnScanStarted : BluetoothCommand()
object OnScanStopped : BluetoothCommand()
data class OnDevicesListed(val devices: List<*>) : BluetoothCommand()
data class OnAdapterStateChanged(val state: BluetoothAdapterState) : BluetoothCommand()
data class OnDeviceUnpaired(val device: BleConfig) : BluetoothCommand()
