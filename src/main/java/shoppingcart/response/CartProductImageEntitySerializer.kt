/*
 * Reads and writes CartProductImageEntity as a two-element structure, with altText at index 0 and
 * url at index 1. Serializing always writes both strings in that order. Deserializing accepts them
 * in either order and fails unless both were seen.
 */
package shoppingcart.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CartProductImageEntitySerializer : GeneratedSerializer<CartProductImageEntity> {
    /**
     * Neither element is optional, so both keys must be present when decoding.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDesc = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.response.CartProductImageEntity", this, 2)
        serialDesc.addElement("altText", false)
        serialDesc.addElement("url", false)
        serialDesc
    }

    /**
     * Order must match the descriptor indexes, because the descriptor uses this list to describe
     * its elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: CartProductImageEntity) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.altText)
        output.encodeStringElement(desc, 1, value.url)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): CartProductImageEntity {
        val desc = descriptor
        // Bit 0 records altText and bit 1 records url.
        var seen = 0
        var altText: String? = null
        var url: String? = null
        val inputComposite = decoder.beginStructure(desc)
        // Reads until DECODE_DONE. A second occurrence of a key replaces the first value, and an
        // index other than 0 or 1 throws UnknownFieldException.
        loop@ while (true) {
            val index = inputComposite.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    seen = seen or 0b0001
                    altText = inputComposite.decodeStringElement(desc, 0)
                }
                1 -> {
                    url = inputComposite.decodeStringElement(desc, 1)
                    seen = seen or 0b0010
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(desc)
        // Every element is required
        if (0b11 != (seen and 0b11)) {
            // Example: when only url is present, seen is 0b10, which fails the 0b11 check and
            // reports altText as missing.
            throwMissingFieldException(seen, 0b11, desc)
        }
        // Both !! hold, because each bit is set only alongside a non-null decodeStringElement
        // result.
        return CartProductImageEntity(altText = altText!!, url = url!!)
    }
}
