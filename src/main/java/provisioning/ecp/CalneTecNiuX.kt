package provisioning.ecp

import kotlinx.serialization.Serializable

/**
 * The appliance info in a NIU-X module's reply ("MODEL", "SERIAL" and the two optional serial
 * number sizes; read by [CalneTecNiuXSerializer]).
 */
@Serializable(with = CalneTecNiuXSerializer::class)
data class CalneTecNiuX(
    val model: String,
    val serialNumber: String,
    val validSerialNumberSize: Int = 8,
    val testApplianceSerialNumberSize: Int = 9,
) {
    /** The serial number, under its shorter name. */
    val serial: String
        get() = serialNumber
}
