/*
 * Encodes and decodes PhoneNumber by hand as a structure of two nullable strings. The descriptor
 * fixes element 0 as "type" and element 1 as "number". serialize writes both elements in that
 * order. deserialize takes whatever indices the decoder reports until DECODE_DONE, so the keys may
 * come in any order or be absent.
 */
package account.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Wire form of [PhoneNumber]: an object with the optional keys "type" and "number".
 */
object PhoneNumberSerializer : KSerializer<PhoneNumber> {
    private val text = String.serializer().nullable

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.ocp.authentication.application.model.PhoneNumber") {
            // isOptional lets input without this key decode, and the matching field then stays
            // null.
            element("type", text.descriptor, isOptional = true)
            element("number", text.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: PhoneNumber) {
        encoder.encodeStructure(descriptor) {
            // Both elements are handed to the encoder even when their value is null.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.type)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.number)
        }
    }

    override fun deserialize(decoder: Decoder): PhoneNumber = decoder.decodeStructure(descriptor) {
        var type: String? = null
        var number: String? = null
        while (true) {
            // A repeated key overwrites the earlier value, which is passed in as the previous one,
            // and any other index throws an IllegalStateException through error.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> type = decodeNullableSerializableElement(descriptor, 0, String.serializer(), type)
                1 -> number = decodeNullableSerializableElement(descriptor, 1, String.serializer(), number)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        PhoneNumber(type, number)
    }
}
