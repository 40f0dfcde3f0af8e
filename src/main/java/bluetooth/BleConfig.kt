package bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCallback

/**
 * The appliance device a Bluetooth exchange is with ([device]) and the callback its GATT
 * connection reports to ([gattCallback]; null where none is connected yet).
 */
data class BleConfig(
    val device: BluetoothDevice,
    val gattCallback: BluetoothGattCallback?,
) {
    /** The device's advertised name, as the log lines show it; null where the device gives none. */
    val name: String? get() = device.name
}
