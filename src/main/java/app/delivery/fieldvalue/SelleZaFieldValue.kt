package app.delivery.fieldvalue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The value of one dynamic address field of the checkout delivery form. The serial names are the
 * polymorphic discriminators of stored and sent data; the subclasses other than BooleanValue live
 * in their own files beside this one.
 */
@Serializable
@SerialName("com.ixretra.oneapp.android.common.pages.secure.inAppPurchases.delivery.model.SelleZaFieldValue")
sealed class SelleZaFieldValue {

    @Serializable(with = BooleanValueSerializer::class)
    @SerialName("com.ixretra.oneapp.android.common.pages.secure.inAppPurchases.delivery.model.SelleZaFieldValue.BooleanValue")
    data class BooleanValue(val value: Boolean) : SelleZaFieldValue()
}

/** The boolean field value under the name its importers give it. */
typealias BooleanValue = SelleZaFieldValue.BooleanValue
