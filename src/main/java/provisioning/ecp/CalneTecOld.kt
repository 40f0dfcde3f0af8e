/*
 * Holds an older module's model and serial, reading the serial from "serialNumber" and the
 * optional software version from "swVersion", "sw_ver" or "sw_version".
 */
package provisioning.ecp

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class CalneTecOld(
    val model: String,
    @SerialName("serialNumber")
    val serial: String,
    @JsonNames("sw_ver", "sw_version")
    val swVersion: String? = null,
) {
    /**
     * These sizes are fixed here, not taken from the constructor as in CalneTecNiuX.
     */
    val validSerialNumberSize: Int = 8
    val testApplianceSerialNumberSize: Int = 9

    /** The serial number (sent as "serialNumber"). */
    val serialNumber: String
        get() = serial
}
