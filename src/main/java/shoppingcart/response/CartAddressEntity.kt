/*
 * Holds one address decoded from a cart response. It nests its country as an AddressCountryEntity
 * and carries flags for shipping, default, business buying, technician installation and
 * address-book visibility.
 */
package shoppingcart.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.response.CartAddressEntity")
data class CartAddressEntity(
        val id: String,
        val firstName: String,
        val lastName: String,
        val line1: String,
        val line2: String?,
        val town: String,
        val province: String?,
        val postalCode: String,
        val fiscalCode: String?,
        val vatCode: String?,
        val country: AddressCountryEntity?,
        val email: String,
        val phone: String,
        val formattedAddress: String,
        val installationByTechnician: Boolean,
        val buyingAsBusiness: Boolean,
        val companyName: String?,
        val defaultAddress: Boolean,
        val shippingAddress: Boolean,
        val title: String?,
        val titleCode: String?,
        val visibleInAddressBook: Boolean) {
  companion object
}
