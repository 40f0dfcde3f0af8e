/*
 * Holds a country as a required code string and a name that may be null.
 */
package feed3

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.order.data.model.CountryEntity")
data class CountryEntity(
        val isocode : String,
        val name: String?
)
