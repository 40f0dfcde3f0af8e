/*
 * Holds one shopping cart address with name, street lines, city, postcode, contact details and
 * optional tax and country fields; it is converted to and from serial form by
 * ShoppingCartAddressSerializer.
 */
package app.cart.model

import kotlinx.serialization.Serializable

@Serializable(with = ShoppingCartAddressSerializer::class)
data class ShoppingCartAddress(
    val id: String?,
    val firstName: String,
    val lastName: String,
    val line1: String,
    val line2: String?,
    val city: String,
    val province: String?,
    val postcode: String,
    val fiscalCode: String?,
    val vatNumber: String?,
    val countryName: String?,
    val countryCode: String?,
    val email: String,
    val phone: String,
    val formattedAddress: String
) {
    companion object
}
