/*
 * Holds the appliance fields decoded from APPLIANCE_INFO. SERIAL, PNC, MODEL, ELC and
 * APPLIANCE_STRUCT are required. MPS and the two version fields may be absent and then default to
 * null.
 */
package provisioning.ecp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The constructor and, under ConsistentCopyVisibility, copy are both private, so code outside the
 * class cannot build or copy instances directly.
 */
@Serializable
@ConsistentCopyVisibility
data class CalneTec private constructor(
    @SerialName("SERIAL") val serial: String,
    @SerialName("PNC") val pnc: String,
    @SerialName("MODEL") val model: String,
    @SerialName("ELC") val elc: String,
    @SerialName("MPS") val mps: String? = null,
    @SerialName("CONFIG_PROFILE_VERSION") val configProfileVersion: String? = null,
    @SerialName("APPLIANCE_FW_VERSION") val applianceFwVersion: String? = null,
    @SerialName("APPLIANCE_STRUCT") val applianceStructString: String,
)
