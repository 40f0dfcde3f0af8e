package L7

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "applianceData" block of an appliance entity of the cloud: the name the user gave the
 * appliance, its type code, its model and when it was added. Every field may be absent.
 */
@Serializable
@SerialName("com.ixretra.ocp.common.appliance.repo.entity.ApplianceData")
data class ApplianceData(
    val name: String? = null,
    val type: String? = null,
    val model: String? = null,
    val created: kotlinx.datetime.LocalDateTime? = null,
)
