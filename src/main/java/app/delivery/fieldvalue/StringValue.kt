/*
 * A serializable field value holding a required string, registered under a fixed polymorphic
 * serial name.
 */
package app.delivery.fieldvalue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.android.common.pages.secure.inAppPurchases.delivery.model.SelleZaFieldValue.StringValue")
data class StringValue(val value: String) : SelleZaFieldValue()
