package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

/**
 * Reads a whole number that the appliance may send as a JSON number, a decimal ("12.0") or a
 * string ("12"); a null or a value that is no number reads as null. Writes the number as a JSON
 * number.
 */
class IntValueSerializer() : KSerializer<Int?> {

    /** [kind] is the caller's tag; every kind reads and writes the same way. */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int) : this()

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("serializers.IntValue", PrimitiveKind.INT).nullable

    override fun deserialize(decoder: Decoder): Int? {
        if (decoder !is JsonDecoder) {
            return if (decoder.decodeNotNullMark()) decoder.decodeInt() else decoder.decodeNull()
        }
        val element = decoder.decodeJsonElement()
        if (element !is JsonPrimitive || element is JsonNull) return null
        return element.intOrNull
            ?: element.doubleOrNull?.toInt()
            ?: element.content.trim().toIntOrNull()
    }

    override fun serialize(encoder: Encoder, value: Int?) {
        if (value == null) encoder.encodeNull() else encoder.encodeInt(value)
    }
}
