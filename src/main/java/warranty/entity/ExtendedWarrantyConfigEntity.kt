/*
 * Immutable serializable record of an appliance's extended-warranty name, landing page URL and
 * protect-plus availability flag; its serial name stays fixed if the class moves.
 */
package warranty.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.warranty.data.entity.ExtendedWarrantyConfigEntity")
data class ExtendedWarrantyConfigEntity(
    val applianceId: String,
    val extendedWarrantyName: String,
    val landingPageUrl: String,
    val protectPlusAvailable: Boolean
)
