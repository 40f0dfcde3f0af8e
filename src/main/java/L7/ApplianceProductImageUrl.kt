/*
 * Holds one optional image URL, serialized under a fixed qualified name.
 */
package L7

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.common.appliance.repo.entity.ApplianceProductImageUrl")
data class ApplianceProductImageUrl(
    val imageUrl: String? = null,
)
