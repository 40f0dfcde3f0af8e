/*
 * Serializable warranty details for one appliance: unparsed purchase-date string, a list of layer
 * entries and an upgrade-eligibility flag.
 */
package warranty.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.warranty.data.entity.WarrantyDetailsEntity")
data class WarrantyDetailsEntity(
    val applianceId: String,
    val purchaseDate: String,
    val layers: List<WarrantyLayerEntity>,
    val isWarrantyUpgradeEligible: Boolean
)
