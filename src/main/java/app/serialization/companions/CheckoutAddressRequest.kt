/*
 * Serializable checkout contact payload that pairs delivery and billing addresses with an email
 * and a phone number.
 */
package app.serialization.companions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, independent of the Kotlin package.
 */
@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.delivery.data.entity.request.CheckoutAddressRequest")
data class CheckoutAddressRequest(
    val deliveryAddress: AddressEntity,
    val billingAddress: AddressEntity,
    val email: String,
    val phone: String
) {
    /**
     * The empty companion allows extensions on CheckoutAddressRequest.Companion.
     */
    companion object {}
}
