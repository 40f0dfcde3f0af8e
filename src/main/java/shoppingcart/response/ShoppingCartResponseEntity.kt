/*
 * Serializable cart snapshot combining addresses, delivery mode, payment info, price totals and
 * line entries.
 */
package shoppingcart.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable properties have no defaults, so with default Json settings their keys must still
 * appear, possibly as null; non-null ones must be present.
 */
@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.response.ShoppingCartResponseEntity")
data class ShoppingCartResponseEntity(
    val code: String,
    val billingAddress: AddressEntity?,
    val deliveryAddress: AddressEntity?,
    val deliveryMode: DeliveryModeEntity?,
    val paymentInfo: PaymentInfoEntity?,
    val guid: String?,
    val site: String?,
    val store: String?,
    val totalItems: Int,
    val totalUnitCount: Int,
    val subTotal: CartPriceEntity,
    val totalDiscounts: CartPriceEntity?,
    val totalPrice: CartPriceEntity,
    val totalTax: CartPriceEntity,
    val totalPriceWithTax: CartPriceEntity,
    val entries: List<CartEntry>
) {
    companion object {}
}
