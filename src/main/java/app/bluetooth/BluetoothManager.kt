package app.bluetooth

import android.bluetooth.BluetoothGatt

/**
 * Holds the GATT connection to the appliance being set up over Bluetooth ([gatt], set once the
 * device is connected) and starts the discovery of its services.
 */
class BluetoothManager {
    var gatt: BluetoothGatt? = null

    /** Starts discovering the connected device's services; false when no device is connected. */
    @Suppress("MissingPermission")
    fun discoverServices(): Boolean = gatt?.discoverServices() ?: false
}
