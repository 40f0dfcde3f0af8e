package app.provisioning

import bluetooth.BleDevice

/** The Bluetooth appliances found while provisioning, in the order found. */
data class BleDeviceStore(val devices: List<BleDevice> = emptyList()) {
    /** The device with the id [id], if one was found. */
    fun find(id: String): BleDevice? = devices.firstOrNull { it.id == id }
}

/** The Bluetooth side of the setup: the appliances found over Bluetooth ([bleStore]). */
data class BleAppliance(val bleStore: BleDeviceStore = BleDeviceStore())
