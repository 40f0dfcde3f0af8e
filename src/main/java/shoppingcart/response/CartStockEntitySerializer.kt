/*
 * Encodes and decodes CartStockEntity as a three-element structure ordered isValueRounded,
 * stockLevel, stockLevelStatus. Decoding gathers elements in any order and records each in a
 * three-bit mask. If any element is absent, it throws after the structure ends.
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
object CartStockEntitySerializer : GeneratedSerializer<CartStockEntity> {
    /**
     * None of the three elements is optional, and the mask check in deserialize enforces this.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDesc = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.response.CartStockEntity", this, 3)
        serialDesc.addElement("isValueRounded", false)
        serialDesc.addElement("stockLevel", false)
        serialDesc.addElement("stockLevelStatus", false)
        serialDesc
    }

    /**
     * Order matches descriptor indexes 0 to 2, and no element is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), Int.serializer(), String.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: CartStockEntity) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Writes always follow index order, independent of the order a decoder may later accept.
        output.encodeBooleanElement(desc, 0, value.isValueRounded)
        output.encodeIntElement(desc, 1, value.stockLevel)
        output.encodeStringElement(desc, 2, value.stockLevelStatus)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): CartStockEntity {
        val desc = descriptor
        var seen = 0
        // false and 0 are placeholders only. Since the mask tracks presence, input that really
        // carries false or 0 is told apart from input that omits them.
        var isValueRounded = false
        var stockLevel = 0
        var stockLevelStatus: String? = null
        val inputComposite = decoder.beginStructure(desc)
        // Stops at DECODE_DONE. A repeated key overwrites the earlier value, and any index beyond
        // 2 throws UnknownFieldException.
        loop@ while (true) {
            val index = inputComposite.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    seen = seen or 0b001
                    isValueRounded = inputComposite.decodeBooleanElement(desc, 0)
                }
                1 -> {
                    stockLevel = inputComposite.decodeIntElement(desc, 1)
                    seen = seen or 0b010
                }
                2 -> {
                    stockLevelStatus = inputComposite.decodeStringElement(desc, 2)
                    seen = seen or 0b100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(desc)
        // Every element is required
        if (0b111 != (seen and 0b111)) {
            // Example: missing stockLevel gives seen 0b101, which fails the 0b111 check and
            // reports that element.
            throwMissingFieldException(seen, 0b111, desc)
        }
        // stockLevelStatus is non-null here, because bit 2 is set only after decodeStringElement
        // assigned it.
        return CartStockEntity(isValueRounded = isValueRounded, stockLevel = stockLevel, stockLevelStatus = stockLevelStatus!!)
    }
}
