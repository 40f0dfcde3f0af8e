package app.appliance24

import app.appliance.model.Appliance

/** A section of the device list: the [devices] it shows. */
data class DeviceSection(val devices: List<Appliance> = emptyList())
