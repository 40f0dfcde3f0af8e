/*
 * Converts CartProductImage to and from any kotlinx.serialization format as a two-string
 * structure. The descriptor fixes the element indices, and serialize and deserialize must both use
 * them. Decoding collects the fields in any order and builds the object only once the structure is
 * finished.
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

object CartProductImageSerializer : KSerializer<CartProductImage> {
    /**
     * The order of the element calls sets the indices: altText is 0 and url is 1.
     * MissingFieldException messages reuse this serial name.
     */
    override val descriptor = buildClassSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.model.CartProductImage") {
        element<String>("altText")
        element<String>("url")
    }

    override fun serialize(encoder: Encoder, value: CartProductImage) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.altText)
            encodeStringElement(descriptor, 1, value.url)
        }
    }

    override fun deserialize(decoder: Decoder): CartProductImage {
        // Each field starts as null, so a field that never arrives can be told apart when the
        // object is built.
        var altText: String? = null
        var url: String? = null

        decoder.decodeStructure(descriptor) {
            // The format chooses the element order; the loop ends when it reports DECODE_DONE. A
            // repeated key overwrites the earlier value, and an index outside 0..1 throws.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> altText = decodeStringElement(descriptor, index)
                    1 -> url = decodeStringElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // If url is absent, decoding throws MissingFieldException("url", serialName) rather than
        // returning a partial image.
        return CartProductImage(
            altText = altText ?: throw MissingFieldException("altText", descriptor.serialName),
            url = url ?: throw MissingFieldException("url", descriptor.serialName)
        )
    }
}
