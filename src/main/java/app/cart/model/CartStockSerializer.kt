/*
 * Converts CartStock to and from a kotlinx.serialization structure made of a Boolean, an Int and a
 * String. The descriptor's element order gives the indices that both directions use.
 * Deserialization gathers the elements in any order, then requires all three before it constructs
 * the stock value.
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

object CartStockSerializer : KSerializer<CartStock> {
    /**
     * Indices: isValueRounded 0, stockLevel 1, stockLevelStatus 2. Changing this order without
     * changing serialize and deserialize would put values in the wrong fields.
     */
    override val descriptor = buildClassSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.model.CartStock") {
        element<Boolean>("isValueRounded")
        element<Int>("stockLevel")
        element<String>("stockLevelStatus")
    }

    override fun serialize(encoder: Encoder, value: CartStock) {
        encoder.encodeStructure(descriptor) {
            // The Boolean and Int are written as native elements, so formats keep their types
            // instead of turning them into strings.
            encodeBooleanElement(descriptor, 0, value.isValueRounded)
            encodeIntElement(descriptor, 1, value.stockLevel)
            encodeStringElement(descriptor, 2, value.stockLevelStatus)
        }
    }

    override fun deserialize(decoder: Decoder): CartStock {
        // A Boolean? is needed here because false is a valid value and cannot mean "not yet read".
        var isValueRounded: Boolean? = null
        var stockLevel: Int? = null
        var stockLevelStatus: String? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                // Order-independent decode loop: DECODE_DONE ends it, a repeated index overwrites,
                // and any index other than 0 to 2 throws.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> isValueRounded = decodeBooleanElement(descriptor, index)
                    1 -> stockLevel = decodeIntElement(descriptor, index)
                    2 -> stockLevelStatus = decodeStringElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Any field still null means it was absent from the input and raises MissingFieldException
        // named after that field.
        return CartStock(
            isValueRounded = isValueRounded ?: throw MissingFieldException("isValueRounded", descriptor.serialName),
            stockLevel = stockLevel ?: throw MissingFieldException("stockLevel", descriptor.serialName),
            stockLevelStatus = stockLevelStatus ?: throw MissingFieldException("stockLevelStatus", descriptor.serialName)
        )
    }
}
