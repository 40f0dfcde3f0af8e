/*
 * Bundles required delivery and billing addresses with a non-null email and phone.
 */
package app.address

data class CheckoutAddressDetails(
    val deliveryAddress: CheckoutAddress,
    val billingAddress: CheckoutAddress,
    val email: String,
    val phone: String
)
