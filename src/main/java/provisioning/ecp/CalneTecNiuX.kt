package provisioning.ecp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalneTecNiuX(
    val model: String,
    @SerialName("serialNumber")
    val serial: String,
) {
    /**
     * Body properties with initializers are serialized too, and are not part of equals or copy.
     */
    val validSerialNumberSize: Int = 8
    val testApplianceSerialNumberSize: Int = 9
}
