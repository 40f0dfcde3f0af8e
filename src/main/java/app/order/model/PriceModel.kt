package app.order.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serialized with its own PriceModelSerializer, which ProductModelSerializer uses for every price
 * element.
 */
@Serializable
data class PriceModel(
    val currencyIso: String,
    val value: Double,
    val priceType: String,
    val formattedValue: String,
    val minQuantity: Int,
    val maxQuantity: Int
) {
    /**
     * Used by [PriceModelSerializer]; [seen] has one bit per decoded element, and all six are
     * required: a missing one throws before any property is set.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        currencyIso: String?,
        value: Double,
        priceType: String?,
        formattedValue: String?,
        minQuantity: Int,
        maxQuantity: Int
    ) : this(
        currencyIso.also {
            if (63 != (seen and 63)) {
                throwMissingFieldException(seen, 63, PriceModelSerializer.descriptor)
            }
        } as String,
        value,
        priceType as String,
        formattedValue as String,
        minQuantity,
        maxQuantity
    )
    /**
     * Empty companion object; it has no members.
     */
    companion object

}
