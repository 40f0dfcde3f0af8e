package app.order.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = OrderEntryModelSerializer::class)
data class OrderEntryModel(
    val entryNumber: Int,
    val quantity: Int,
    val basePrice: PriceModel?,
    val totalPrice: PriceModel,
    val product: ProductModel
) {
    /**
     * Used by [OrderEntryModelSerializer]; [seen] has one bit per decoded element and all of them are required.
     * The check runs while the first argument is evaluated, before any property is set.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        entryNumber: Int,
        quantity: Int,
        basePrice: PriceModel?,
        totalPrice: PriceModel?,
        product: ProductModel?
    ) : this(
        entryNumber.also {
            // 31 covers the five element bits. For example, seen = 27 (bit 4, value 4, is clear)
            // means basePrice was absent, even though basePrice itself may be null.
            if (31 != (seen and 31)) {
                // Throws, so the !! below is reached only when all five elements were decoded. The
                // non-null serializers used for totalPrice and product never yield null.
                throwMissingFieldException(seen, 31, OrderEntryModelSerializer.descriptor)
            }
        },
        quantity,
        basePrice,
        totalPrice!!,
        product!!
    )
}
