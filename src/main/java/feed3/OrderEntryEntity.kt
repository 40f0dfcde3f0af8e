/*
 * Holds one line of an order: its entry number, quantity, product and total price.
 */
package feed3

import kotlinx.serialization.SerialName

/**
 * Only basePrice may be null; every other field must be present.
 */
@kotlinx.serialization.Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.order.data.model.OrderEntryEntity")
data class OrderEntryEntity (
        val entryNumber : Int,
        val quantity : Int,
        val basePrice : PriceEntity?,
        val totalPrice : PriceEntity,
        val product : ProductEntity
)
