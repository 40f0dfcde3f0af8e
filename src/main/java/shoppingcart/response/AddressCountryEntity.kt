/*
 * Holds a country decoded from a cart response, with a required isocode and name and two optional
 * codes that may be null.
 */
package shoppingcart.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.response.AddressCountryEntity")
data class AddressCountryEntity(
        val isocode: String,
        val isocodeShort: String?,
        val countryIso: String?,
        val name: String) {
  companion object
}
