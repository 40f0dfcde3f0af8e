/*
 * Serializable order snapshot: code, price totals and discounts as PriceModel values, entries,
 * delivery, payment, user and site context.
 */
package app.order.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding input that lacks any field throws instead of building a
 * partial order.
 */
@Serializable
data class OrderDetailsModel(
    val code: String,
    val net: Boolean,
    val totalPriceWithTax: PriceModel,
    val totalPrice: PriceModel,
    val totalTax: PriceModel,
    val subTotal: PriceModel,
    val deliveryCost: PriceModel,
    val entries: List<OrderEntryModel>,
    val totalItems: Int,
    val deliveryMode: DeliveryModeModel,
    val deliveryAddress: AddressModel,
    val paymentInfo: PaymentInfoModel,
    val productDiscounts: PriceModel,
    val orderDiscounts: PriceModel,
    val totalDiscounts: PriceModel,
    val site: String,
    val store: String,
    val guid: String,
    val calculated: Boolean,
    val user: UserModel
) {
}
