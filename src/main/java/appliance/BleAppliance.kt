package appliance

import bluetooth.BleDevice

/** The Bluetooth devices found for an appliance, in the order found. */
data class BleDeviceList(val items: List<BleDevice> = emptyList()) {
    companion object {
        fun from(devices: List<BleDevice>): BleDeviceList = BleDeviceList(devices.toList())
    }
}

/** An appliance set up over Bluetooth, with the [devices] found for it. */
data class BleAppliance(val devices: BleDeviceList = BleDeviceList())
