package pnc

import kotlinx.serialization.Serializable

/**
 * What identifies an appliance being set up once it was read from its rating plate or QR code:
 * its product number ([pnc]), its ELC and its serial number ([sn]), each null until known.
 * Kept with a closed provisioning so that a retry can skip the scan.
 */
@Serializable
data class PncRetrievalIdentity(
    val pnc: String?,
    val elc: String?,
    val sn: String?,
)
