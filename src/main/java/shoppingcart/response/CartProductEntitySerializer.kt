/*
 * Maps CartProductEntity to and from a ten-element structure whose indexes 0 to 9 follow the
 * constructor order. The two list elements use the serializers held in
 * CartProductEntity.childSerializers. Stock and price delegate to CartStockEntitySerializer and
 * CartPriceEntitySerializer, so decoding one product also decodes those nested structures and
 * every image and promotion. Elements are gathered in whatever order the decoder yields them and
 * tracked in a ten-bit mask, and the entity is built only once all ten are present.
 */
package shoppingcart.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartProductEntitySerializer : GeneratedSerializer<CartProductEntity> {
    /**
     * All ten elements are registered as non-optional. Even modelId, partType, potentialPromotions
     * and productUrl must appear in the input, if only as null.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDesc = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.response.CartProductEntity", this, 10)
        serialDesc.addElement("code", false)
        serialDesc.addElement("modelId", false)
        serialDesc.addElement("name", false)
        serialDesc.addElement("partType", false)
        serialDesc.addElement("images", false)
        serialDesc.addElement("stock", false)
        serialDesc.addElement("price", false)
        serialDesc.addElement("potentialPromotions", false)
        serialDesc.addElement("purchasable", false)
        serialDesc.addElement("productUrl", false)
        serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = CartProductEntity.childSerializers
        val modelIdSerializer = String.serializer().nullable
        val partTypeSerializer = String.serializer().nullable
        // Slot 4 is used as it is because images is non-null. Slot 7 is wrapped with nullable
        // because potentialPromotions may be null. The returned order must match the addElement
        // calls above.
        val imagesSerializer = childSerializers[4]!!
        val potentialPromotionsSerializer = (childSerializers[7] as KSerializer<List<CartPromotionEntity>>).nullable
        val productUrlSerializer = String.serializer().nullable
        return arrayOf(String.serializer(), modelIdSerializer, String.serializer(), partTypeSerializer, imagesSerializer, CartStockEntitySerializer, CartPriceEntitySerializer, potentialPromotionsSerializer, Boolean.serializer(), productUrlSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: CartProductEntity) {
        val desc = descriptor
        val childSerializers = CartProductEntity.childSerializers
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.code)
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.modelId)
        output.encodeStringElement(desc, 2, value.name)
        output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.partType)
        // Elements are always written in index order. The list serializers are cast back to their
        // element types because the shared array only holds KSerializer<*>.
        output.encodeSerializableElement(desc, 4, childSerializers[4] as KSerializer<List<CartProductImageEntity>>, value.images)
        output.encodeSerializableElement(desc, 5, CartStockEntitySerializer, value.stock)
        output.encodeSerializableElement(desc, 6, CartPriceEntitySerializer, value.price)
        // The unwrapped list serializer is enough here, because encodeNullableSerializableElement
        // handles a null list itself.
        output.encodeNullableSerializableElement(desc, 7, childSerializers[7] as KSerializer<List<CartPromotionEntity>>, value.potentialPromotions)
        output.encodeBooleanElement(desc, 8, value.purchasable)
        output.encodeNullableSerializableElement(desc, 9, String.serializer(), value.productUrl)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): CartProductEntity {
        val desc = descriptor
        // Object and string slots start as null, and purchasable starts as a false placeholder.
        // The mask, not these values, decides whether an element arrived.
        var seen = 0
        var code: String? = null
        var modelId: String? = null
        var name: String? = null
        var partType: String? = null
        var images: List<CartProductImageEntity>? = null
        var stock: CartStockEntity? = null
        var price: CartPriceEntity? = null
        var potentialPromotions: List<CartPromotionEntity>? = null
        var purchasable = false
        var productUrl: String? = null
        val inputComposite = decoder.beginStructure(desc)
        val childSerializers = CartProductEntity.childSerializers
        // Each pass decodes one element at the index the decoder reports, until DECODE_DONE. Any
        // index the when does not list throws UnknownFieldException.
        loop@ while (true) {
            val index = inputComposite.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    seen = seen or 0b0000000001
                    code = inputComposite.decodeStringElement(desc, 0)
                }
                1 -> {
                    modelId = inputComposite.decodeNullableSerializableElement(desc, 1, String.serializer(), modelId) as String?
                    seen = seen or 0b0000000010
                }
                2 -> {
                    name = inputComposite.decodeStringElement(desc, 2)
                    seen = seen or 0b0000000100
                }
                3 -> {
                    partType = inputComposite.decodeNullableSerializableElement(desc, 3, String.serializer(), partType) as String?
                    seen = seen or 0b0000001000
                }
                4 -> {
                    // Passing the current list as previousValue lets a decoder that sees images
                    // more than once merge with or replace the earlier list, depending on the
                    // format.
                    images = inputComposite.decodeSerializableElement(desc, 4, childSerializers[4]!!, images) as List<CartProductImageEntity>?
                    seen = seen or 0b0000010000
                }
                5 -> {
                    // Stock and price are decoded as nested structures by their own serializers,
                    // and their own missing-element checks run before this one.
                    stock = inputComposite.decodeSerializableElement(desc, 5, CartStockEntitySerializer, stock) as CartStockEntity?
                    seen = seen or 0b0000100000
                }
                6 -> {
                    price = inputComposite.decodeSerializableElement(desc, 6, CartPriceEntitySerializer, price) as CartPriceEntity?
                    seen = seen or 0b0001000000
                }
                7 -> {
                    // Uses the unwrapped list serializer, because
                    // decodeNullableSerializableElement itself reads a null value.
                    potentialPromotions = inputComposite.decodeNullableSerializableElement(desc, 7, childSerializers[7]!!, potentialPromotions) as List<CartPromotionEntity>?
                    seen = seen or 0b0010000000
                }
                8 -> {
                    purchasable = inputComposite.decodeBooleanElement(desc, 8)
                    seen = seen or 0b0100000000
                }
                9 -> {
                    productUrl = inputComposite.decodeNullableSerializableElement(desc, 9, String.serializer(), productUrl) as String?
                    seen = seen or 0b1000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(desc)
        // Every element is required
        if (0b1111111111 != (seen and 0b1111111111)) {
            // Example: an object lacking stock and productUrl leaves seen at 0b0111011111 (479)
            // against 1023, so bits 5 and 9 are reported as missing.
            throwMissingFieldException(seen, 0b1111111111, desc)
        }
        // The !! conversions follow from the mask check: each non-null element's bit is set only
        // after its decode call returned a value.
        return CartProductEntity(code = code!!, modelId = modelId, name = name!!, partType = partType, images = images!!, stock = stock!!, price = price!!, potentialPromotions = potentialPromotions, purchasable = purchasable, productUrl = productUrl)
    }
}
