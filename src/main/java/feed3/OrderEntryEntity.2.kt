package feed3

import kotlinx.serialization.Serializable

@Serializable
data class OrderEntryEntity(
    val entryNumber: Int,
    val quantity: Int,
    val basePrice: PriceEntity?,
    val totalPrice: PriceEntity,
    val product: ProductEntity,
)
