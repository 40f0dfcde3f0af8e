/*
 * Holds one contact and postal address with every field required, its country nested as a
 * CountryModel; AddressModelSerializer reads and writes it.
 */
package app.order.model

import kotlinx.serialization.Serializable

@Serializable
data class AddressModel(
    val id: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val addressLine1: String,
    val addressLine2: String,
    val formattedAddress: String,
    val town: String,
    val postalCode: String,
    val phone: String,
    val country: CountryModel
) {
    companion object

}
