/*
 * Describes one product: its code, texts and required price, plus optional extra prices, images,
 * promotions and measurement unit. The companion gives ProductModelSerializer the serializers for
 * its two list elements.
 */
package app.order.model

import app.productdetails.entity.ImageEntity
import app.productdetails.entity.ImageEntitySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
data class ProductModel(
    val code: String,
    val name: String,
    val description: String,
    val url: String,
    val price: PriceModel,
    val lowestPrice: PriceModel?,
    val images: List<ImageEntity>?,
    val promotionalDiscountPrice: PriceModel?,
    val potentialPromotions: List<OrderPromotion>?,
    val measurementUnit: String?,
    val pricePerUnit: PriceModel?
) {
    /**
     * Only slots 6 and 8 hold entries. Every other slot is null because ProductModelSerializer
     * names that element's serializer directly.
     */
    companion object {
        // serializers for the list elements, indexed like the descriptor
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, null, ArrayListSerializer(ImageEntitySerializer),
            null, ArrayListSerializer(OrderPromotionSerializer), null, null
        )
    }
}
