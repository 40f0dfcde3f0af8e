/*
 * Product line in a cart response that nests stock, price, images and optional promotions. Its
 * companion holds the list serializers that CartProductEntitySerializer reuses at indexes 4 and 7.
 */
package shoppingcart.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CartProductEntitySerializer::class)
data class CartProductEntity(
    val code: String,
    val modelId: String?,
    val name: String,
    val partType: String?,
    val images: List<CartProductImageEntity>,
    val stock: CartStockEntity,
    val price: CartPriceEntity,
    val potentialPromotions: List<CartPromotionEntity>?,
    val purchasable: Boolean,
    val productUrl: String?
) {

    /**
     * Built once, so every encode and decode call shares the same ListSerializer instances. Null
     * slots mark elements whose serializer CartProductEntitySerializer picks by itself.
     */
    companion object {
        // Serializers of the list elements, indexed like the descriptor's elements
        @JvmStatic
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, ListSerializer(CartProductImageEntitySerializer), null, null, ListSerializer(CartPromotionEntitySerializer), null, null)
    }
}
