package app.delivery.fieldvalue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a billing country with its code and name.
 */
@Serializable
@SerialName("com.ixretra.oneapp.android.common.pages.secure.inAppPurchases.delivery.model.BillingCountry")
data class BillingCountry(
    val countryCode: String?,
    val countryName: String
)
