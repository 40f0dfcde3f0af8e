/*
 * Decodes an Operator by reading the JSON element as a string and picking the first enum entry
 * whose value equals it. An unmatched string raises SerializationException with the
 * FAILED_TO_PARSE_OPERAND message, and encoding writes nothing.
 */
package app.capabilities

import app.capabilities.CapabilityParseError as ApplianceCommand
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

object OperatorSerializer : KSerializer<Operator> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor
    /**
     * The Json instance is built on first use and then reused for every later decode.
     */
    private val lazySerializer = lazy { Json { ignoreUnknownKeys = true } }

    override fun serialize(encoder: Encoder, value: Operator) {
        //no-op
    }

    override fun deserialize(decoder: Decoder): Operator {
        // Any decoder other than JsonDecoder makes require throw IllegalArgumentException.
        require(decoder is JsonDecoder)
        return decoder.decodeJsonElement().let { element ->
            val string = lazySerializer.value.decodeFromJsonElement(String.serializer(), element.jsonPrimitive)
            // The match is exact and case-sensitive against each entry's value, and the first
            // match in declaration order wins.
            val operator = Operator.values().firstOrNull { it.value == string }
            operator ?: throw SerializationException(ApplianceCommand.FAILED_TO_PARSE_OPERAND.message())
        }
    }
}
