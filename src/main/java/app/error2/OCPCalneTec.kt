package app.error2

import kotlinx.serialization.Serializable

/**
 * Appliance information exchanged over OCP.
 */
@Serializable
data class OCPCalneTec(
    val serial: String,
    val pnc: String,
    val elc: String,
    val applianceFwVersion: String? = null,
    val applianceType: String,
    val id: String? = null,
    val versions: OCPVersions? = null,
)
