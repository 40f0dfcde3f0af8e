/*
 * Models an address whose name, first line, city and postal code are required; province and
 * countryCode must be passed, even as null.
 */
package app.address

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutAddress(
    val firstName: String,
    val lastName: String,
    val line1: String,
    val line2: String? = null,
    val city: String,
    val province: String?,
    val countryCode: String?,
    val postalCode: String,
    val fiscalCode: String? = null,
    val vatNumber: String? = null
)
