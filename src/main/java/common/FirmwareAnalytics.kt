package common

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.ui11.ApplianceUtils

/**
 * Adds the firmware version that the appliance reports (its firmwareVersion component) to [this]
 * event as FIRMWARE_VERSION; empty where the appliance reports none.
 */
fun AnalyticsEvent.addFirmwareInfo(appliance: Appliance) {
    val version = (appliance as? ApplianceModel)?.let { with(ApplianceUtils) { it.getFirmwareVersion() } } ?: ""
    params = (params ?: emptyMap()) + ("FIRMWARE_VERSION" to version)
}
