/*
 * Immutable serializable request carrying an appliance ID with country and language codes, all
 * required non-null strings.
 */
package warranty.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.warranty.data.entity.ExtendedWarrantyConfigRequest")
data class ExtendedWarrantyConfigRequest(
    val applianceId: String,
    val countryCode: String,
    val languageCode: String
)
