/*
 * Describes a whole order by nesting the other entity types: its totals, taxes, discounts and
 * delivery cost as PriceEntity values, its line items as OrderEntryEntity, plus its delivery,
 * address, payment and user records.
 */
package feed3

import kotlinx.serialization.SerialName

/**
 * No property here is nullable or has a default, so decoding fails if any field is missing or null
 * in the input.
 */
@kotlinx.serialization.Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.order.data.model.OrderDetailsEntity")
data class OrderDetailsEntity(
        val code: String,
        val net: Boolean,
        val totalPriceWithTax: PriceEntity,
        val totalPrice: PriceEntity,
        val totalTax: PriceEntity,
        val subTotal: PriceEntity,
        val deliveryCost: PriceEntity,
        val entries: List<OrderEntryEntity>,
        val totalItems: Int,
        val deliveryMode: DeliveryModeEntity,
        val deliveryAddress: AddressEntity,
        val paymentInfo: PaymentInfoEntity,
        val productDiscounts: PriceEntity,
        val orderDiscounts: PriceEntity,
        val totalDiscounts: PriceEntity,
        val site: String,
        val store: String,
        val guid: String,
        val calculated: Boolean,
        val user: UserEntity
)
