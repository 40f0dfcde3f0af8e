/*
 * Describes one appliance record: pnc, manufacturingDateCode and status may be absent, while the
 * other seven strings must be present when decoding.
 */
package L7

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.common.appliance.repo.entity.CalneTecEntity")
data class CalneTecEntity(
    val pnc: String? = null,
    val manufacturingDateCode: String? = null,
    val brand: String,
    val deviceType: String,
    val model: String,
    val variant: String,
    val colour: String,
    val market: String,
    val project: String,
    val status: Int? = null
)
