/*
 * One serializable warranty layer; status and component type may be null, while type and
 * expiration date are required.
 */
package warranty.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.warranty.data.entity.WarrantyLayerEntity")
data class WarrantyLayerEntity(
    val warrantyType: String,
    val warrantyStatus: String?,
    val componentType: String?,
    val expirationDate: String
)
