/*
 * A serializable field value holding a required phone number, registered under a fixed polymorphic
 * serial name.
 */
package app.delivery.fieldvalue

import app.session2.PhoneNumber
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.android.common.pages.secure.inAppPurchases.delivery.model.SelleZaFieldValue.PhoneNumberValue")
data class PhoneNumberValue(val value: PhoneNumber) : SelleZaFieldValue()
