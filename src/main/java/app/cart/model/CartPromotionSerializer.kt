/*
 * Converts CartPromotion to and from a kotlinx.serialization structure with three strings and one
 * Int. Field positions come from the descriptor, so serialize, deserialize and the descriptor must
 * keep the same order. Decoding reads the elements in whatever order the format gives them, then
 * checks that all four arrived before building the promotion.
 */
package app.cart.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object CartPromotionSerializer : KSerializer<CartPromotion> {
    /**
     * Indices follow declaration order: code 0, percentageDiscount 1, promoMessage 2,
     * stickerDescription 3.
     */
    override val descriptor = buildClassSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.model.CartPromotion") {
        element<String>("code")
        element<Int>("percentageDiscount")
        element<String>("promoMessage")
        element<String>("stickerDescription")
    }

    override fun serialize(encoder: Encoder, value: CartPromotion) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.code)
            // The discount is written as a native Int element, so formats such as JSON emit it as
            // a number, for example 15, not "15".
            encodeIntElement(descriptor, 1, value.percentageDiscount)
            encodeStringElement(descriptor, 2, value.promoMessage)
            encodeStringElement(descriptor, 3, value.stickerDescription)
        }
    }

    override fun deserialize(decoder: Decoder): CartPromotion {
        // Nullable locals mark each field as not yet seen. None of the model's fields is nullable,
        // so null here can only mean the field is absent.
        var code: String? = null
        var percentageDiscount: Int? = null
        var promoMessage: String? = null
        var stickerDescription: String? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                // Each index is dispatched to the decoder call that matches its descriptor type.
                // If the same index arrives twice, the last value wins. Any index other than 0 to
                // 3 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> code = decodeStringElement(descriptor, index)
                    1 -> percentageDiscount = decodeIntElement(descriptor, index)
                    2 -> promoMessage = decodeStringElement(descriptor, index)
                    3 -> stickerDescription = decodeStringElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Every field is required. For example, input without stickerDescription reaches this
        // point with that local still null and throws MissingFieldException for
        // stickerDescription.
        return CartPromotion(
            code = code ?: throw MissingFieldException("code", descriptor.serialName),
            percentageDiscount = percentageDiscount ?: throw MissingFieldException("percentageDiscount", descriptor.serialName),
            promoMessage = promoMessage ?: throw MissingFieldException("promoMessage", descriptor.serialName),
            stickerDescription = stickerDescription ?: throw MissingFieldException("stickerDescription", descriptor.serialName)
        )
    }
}
