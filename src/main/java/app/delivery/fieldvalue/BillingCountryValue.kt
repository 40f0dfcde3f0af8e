/*
 * A serializable field value holding an optional billing country, registered under a fixed
 * polymorphic serial name.
 */
package app.delivery.fieldvalue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.android.common.pages.secure.inAppPurchases.delivery.model.SelleZaFieldValue.BillingCountryValue")
data class BillingCountryValue(val value: BillingCountry?) : SelleZaFieldValue()
