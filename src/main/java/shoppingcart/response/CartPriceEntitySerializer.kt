/*
 * Encodes and decodes CartPriceEntity as a four-element structure with currencyIso,
 * formattedValue, priceType and value at indexes 0 to 3. The descriptor, childSerializers,
 * serialize and deserialize all address elements by these same numbers, so a reordering must be
 * made in every place at once. Decoding accepts elements in any order and records each one in a
 * bitmask. After the structure closes it rejects input that lacks any element, nullable ones
 * included.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartPriceEntitySerializer : GeneratedSerializer<CartPriceEntity> {
    /**
     * The descriptor receives this object so it can look up element types through
     * childSerializers. Each element is added as non-optional, which is why deserialize demands
     * all four.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDesc = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.response.CartPriceEntity", this, 4)
        serialDesc.addElement("currencyIso", false)
        serialDesc.addElement("formattedValue", false)
        serialDesc.addElement("priceType", false)
        serialDesc.addElement("value", false)
        serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow descriptor order. Both string elements share one nullable wrapper, so a
        // null value can be read or written without failing.
        val nullableString = String.serializer().nullable
        return arrayOf(String.serializer(), nullableString, nullableString, Double.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: CartPriceEntity) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.currencyIso)
        // Nulls are handed to the encoder rather than skipped, so the format decides how a null
        // formattedValue or priceType is written.
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.formattedValue)
        output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.priceType)
        output.encodeDoubleElement(desc, 3, value.value)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): CartPriceEntity {
        val desc = descriptor
        // Bit i of seen is set once element i has been decoded. value starts at 0.0 only as a
        // placeholder, because its absence is caught by the mask check rather than by a null.
        var seen = 0
        var currencyIso: String? = null
        var formattedValue: String? = null
        var priceType: String? = null
        var value = 0.0
        val inputComposite = decoder.beginStructure(desc)
        // Loops until the decoder reports DECODE_DONE, and any index the when does not list throws
        // UnknownFieldException. A repeated element overwrites the earlier value and sets its bit
        // again.
        loop@ while (true) {
            val index = inputComposite.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    seen = seen or 0b0001
                    currencyIso = inputComposite.decodeStringElement(desc, 0)
                }
                1 -> {
                    // The current value is passed in as the previous value for decoders that
                    // combine repeated occurrences. An explicit null still counts as present.
                    formattedValue = inputComposite.decodeNullableSerializableElement(desc, 1, String.serializer(), formattedValue) as String?
                    seen = seen or 0b0010
                }
                2 -> {
                    priceType = inputComposite.decodeNullableSerializableElement(desc, 2, String.serializer(), priceType) as String?
                    seen = seen or 0b0100
                }
                3 -> {
                    value = inputComposite.decodeDoubleElement(desc, 3)
                    seen = seen or 0b1000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(desc)
        // Every element is required
        if (0b1111 != (seen and 0b1111)) {
            // Example: input without priceType leaves seen at 0b1011, which differs from 0b1111 in
            // bit 2, so MissingFieldException is thrown for that element.
            throwMissingFieldException(seen, 0b1111, desc)
        }
        // currencyIso cannot be null here, because its bit is set only on the path where
        // decodeStringElement assigns a non-null String.
        return CartPriceEntity(currencyIso = currencyIso!!, formattedValue = formattedValue, priceType = priceType, value = value)
    }
}
