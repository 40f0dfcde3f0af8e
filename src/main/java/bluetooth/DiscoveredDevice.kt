package bluetooth

import android.bluetooth.BluetoothDevice

/**
 * A device that a Bluetooth LE scan found: the [device] and the name its advertisement carries
 * ([advertisedName], the scan record's device name; none: null).
 */
class DiscoveredDevice(
    val device: BluetoothDevice,
    val advertisedName: String?,
) {
    /** The device's hardware address. */
    val address: String
        get() = device.address

    /** The name the device advertises; empty where it advertises none. */
    val deviceName: String
        get() = advertisedName.orEmpty()

    /** The device as the scan log lines show it: its advertised name and its address. */
    val displayName: String
        get() = "$deviceName ($address)"

    override fun toString(): String = displayName
}
