/*
 * Serializable pairing of an appliance ID with the URL of its warranty terms and conditions.
 */
package warranty.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.warranty.data.entity.WarrantyTermsAndConditionsEntity")
data class WarrantyTermsAndConditionsEntity(
    val applianceId: String,
    val url: String
)
