/*
 * Groups a delivery address with a nullable billing address and email, plus a required
 * PhoneNumber.
 */
package app.address

import app.session2.PhoneNumber

data class CheckoutUserDetails(
    val deliveryAddress: CheckoutUserAddress,
    val billingAddress: CheckoutUserAddress?,
    val email: String?,
    val phoneNumber: PhoneNumber,
)
