package cleaning

import app.appliance23.ApplianceCategory2

/**
 * What an appliance setup learns of the device it connects to (the device info the setup actions
 * carry; app.screens2's withDeviceInfo keeps it in the setup's network state): the device's
 * [category] and its configuration ([config]).
 */
data class DockStatus(
    val category: ApplianceCategory2? = null,
    val config: DeviceConfig? = null,
) {
    /** The device's configuration: [key] is the text key of the device's name. */
    data class DeviceConfig(val key: String?)
}
