/*
 * Holds the same fields as CheckoutAddress, but only firstName is non-null and no property has a
 * default.
 */
package app.address

data class CheckoutUserAddress(
    val firstName: String,
    val lastName: String?,
    val line1: String?,
    val line2: String?,
    val city: String?,
    val province: String?,
    val countryCode: String?,
    val postalCode: String?,
    val fiscalCode: String?,
    val vatNumber: String?
)
