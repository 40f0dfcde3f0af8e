/*
 * Compact serializable warranty summary holding an appliance ID, purchase date and warranty level,
 * all kept as strings.
 */
package warranty.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.warranty.data.entity.WarrantyInfoEntity")
data class WarrantyInfoEntity(
    val applianceId: String,
    val purchaseDate: String,
    val warrantyLevel: String
)
