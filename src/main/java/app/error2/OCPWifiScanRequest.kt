/*
 * Serializable Wi-Fi scan command, an ApplianceRemoval subtype, whose command defaults to "scan".
 */
package app.error2

import kotlinx.serialization.Serializable

@Serializable
data class OCPWifiScanRequest(val command: String = "scan") : ApplianceRemoval()
