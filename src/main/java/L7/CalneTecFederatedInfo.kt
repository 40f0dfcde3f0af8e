/*
 * Pairs an appliance record with its product image URL, and either side may be null.
 */
package L7

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.common.appliance.repo.entity.CalneTecFederatedInfo")
data class CalneTecFederatedInfo(
    val calneTecResult: CalneTecEntity?,
    val productCardResult: ApplianceProductImageUrl?
)
