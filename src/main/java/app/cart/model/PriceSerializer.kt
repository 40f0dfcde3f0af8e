package app.cart.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Converts Price to and from a kotlinx.serialization structure with two required fields and two
 * nullable fields. The nullable fields must still be present in the input, even when their value
 * is null. To check this, deserialization records whether each nullable field appeared, separately
 * from the value it holds. The element indices are set by the descriptor and are used the same way
 * by both directions.
 */
object PriceSerializer : KSerializer<Price>{

    /**
     * Indices: currencyIso 0, formattedValue 1, priceType 2, value 3. The two String? elements
     * give nullable element descriptors.
     */
    override val descriptor = buildClassSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.model.Price") {
        element<String>("currencyIso")
        element<String?>("formattedValue")
        element<String?>("priceType")
        element<Double>("value")
    }

    override fun serialize(encoder: Encoder, value: Price) {
        encoder.encodeStructure(descriptor){
            encodeStringElement(descriptor, 0, value.currencyIso)
            // A null formattedValue or priceType is written as an explicit null element through
            // the String serializer rather than being skipped.
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.formattedValue)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.priceType)
            encodeDoubleElement(descriptor, 3, value.value)
        }
    }

    override fun deserialize(decoder: Decoder): Price {
        var currencyIso: String? = null
        var formattedValue: String? = null
        var priceType: String? = null
        var value: Double? = null
        // Nullable fields are still required, so their presence is tracked separately
        var formattedValueSeen = false
        var priceTypeSeen = false

        decoder.decodeStructure(descriptor){
            while (true){
                when(val i = decodeElementIndex(descriptor)){
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> currencyIso = decodeStringElement(descriptor, i )
                    1 -> {
                        // The current local is passed as the previous value; the decoded result
                        // may be null, and null is a legitimate value here.
                        formattedValue = decodeNullableSerializableElement(descriptor, i , String.serializer(), formattedValue)
                        formattedValueSeen = true
                    }
                    2 -> {
                        priceType = decodeNullableSerializableElement(descriptor, i , String.serializer(), priceType)
                        priceTypeSeen = true
                    }
                    // value is a Double, so a whole amount such as 10 and a fractional amount such
                    // as 9.99 are both read into the same field.
                    3 -> value = decodeDoubleElement(descriptor, i )
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // These checks run before the ones for currencyIso and value. If formattedValue and
        // currencyIso are both absent, the error names formattedValue. For example,
        // {"currencyIso":"EUR","formattedValue":null,"value":9.5} passes this line but fails on
        // the next one because priceType is missing.
        if (!formattedValueSeen) throw MissingFieldException("formattedValue", descriptor.serialName)
        if (!priceTypeSeen) throw MissingFieldException("priceType", descriptor.serialName)
        // At this point formattedValue and priceType may be null only because the input sent them
        // as null; currencyIso and value must be non-null or decoding throws.
        return Price(
            currencyIso = currencyIso ?: throw MissingFieldException("currencyIso", descriptor.serialName),
            formattedValue = formattedValue,
            priceType = priceType,
            value = value ?: throw MissingFieldException("value", descriptor.serialName)
        )
    }
}
