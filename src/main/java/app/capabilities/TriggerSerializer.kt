/*
 * Decodes a trigger condition from a JSON object that must carry operand_1, operand_2 and
 * operator. Each operand is either a nested object of the same shape, decoded recursively into an
 * Operand, or a primitive turned into a Boolean, Integer, Float or string operand. Operators are
 * read with Operator.serializer() through a lazily built Json. Any missing key or unusable element
 * raises SerializationException with CANNOT_DECODE_TRIGGER_OPERAND, and encoding writes nothing.
 */
package app.capabilities

import app.capabilities.TriggerOperand as FeedScreens
import app.capabilities.CapabilityParseError as ApplianceCommand
import app.capabilities.BooleanOperand as BooleanValue
import app.capabilities.FloatOperand as FloatValue
import app.capabilities.IntegerOperand as IntValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

object TriggerSerializer : KSerializer<TriggersCondition> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor
    /**
     * Built on first decode and shared by all later operator and string decodes.
     */
    private val lazySerializer = lazy { Json { ignoreUnknownKeys = true } }

    override fun serialize(encoder: Encoder, value: TriggersCondition) {
        //no-op
    }

    override fun deserialize(decoder: Decoder): TriggersCondition {
        // Only JSON input is accepted; other decoders make require throw IllegalArgumentException.
        require(decoder is JsonDecoder)
        val element = decoder.decodeJsonElement()
        // jsonObject throws IllegalArgumentException if the top-level element is a primitive or an
        // array.
        val operand1JsonElement = element.jsonObject["operand_1"]
        val operand2JsonElement = element.jsonObject["operand_2"]
        val operatorJsonElement = element.jsonObject["operator"]

        // All three keys are checked before anything is decoded, so an object lacking any one of
        // them fails here.
        if (operand1JsonElement == null || operand2JsonElement == null || operatorJsonElement == null) {
            throw SerializationException(ApplianceCommand.CANNOT_DECODE_TRIGGER_OPERAND.message())
        }

        // At this level the operator is decoded before the operands; an unknown operator fails
        // whatever errors the operands may hold.
        val operator = lazySerializer.value.decodeFromJsonElement(Operator.serializer(), operatorJsonElement)

        val operand1 = parseOperand(operand1JsonElement)
        val operand2 = parseOperand(operand2JsonElement)
        return TriggersCondition(
            operator = operator,
            operand1 = operand1,
            operand2 = operand2
        )
    }

    /**
     * Recurses once per nested object, so the call depth equals the nesting depth of the JSON.
     */
    private fun parseOperand(jsonElement: JsonElement): FeedScreens {
        return when (jsonElement) {
            is JsonObject -> {
                val operand1JsonElement = jsonElement["operand_1"]
                val operand2JsonElement = jsonElement["operand_2"]
                val operatorJsonElement = jsonElement["operator"]

                // Nested objects follow the same three-key rule as the top level.
                if (operand1JsonElement == null || operand2JsonElement == null || operatorJsonElement == null) {
                    throw SerializationException(ApplianceCommand.CANNOT_DECODE_TRIGGER_OPERAND.message())
                }

                val operand1 = parseOperand(operand1JsonElement)
                val operand2 = parseOperand(operand2JsonElement)

                val operator = lazySerializer.value.decodeFromJsonElement(Operator.serializer(), operatorJsonElement)

                // Both operands are parsed before the operator and combined into an Operand that
                // can itself sit inside another condition.
                return Operand(operator = operator, operand1 = operand1, operand2 = operand2)
            }
            is JsonPrimitive -> {
                // Order decides the type: "true" gives BooleanValue, 7 and "7" give IntValue 7,
                // 7.5 gives FloatValue 7.5, and "abc" gives PrimitiveString. A numeric-looking
                // string therefore never becomes a PrimitiveString.
                when {
                    jsonElement.booleanOrNull != null -> BooleanValue(
                        jsonElement.boolean
                    )
                    jsonElement.intOrNull != null -> IntValue(
                        jsonElement.int
                    )
                    jsonElement.content.toFloatOrNull() != null -> FloatValue(
                        jsonElement.content.toFloat()
                    )
                    // A JSON null is not a string, so it fails this check and falls through to the
                    // error branch.
                    jsonElement.isString -> PrimitiveString(lazySerializer.value.decodeFromJsonElement(String.serializer(), jsonElement))
                    else -> throw SerializationException(ApplianceCommand.CANNOT_DECODE_TRIGGER_OPERAND.message())
                }
            }
            else -> throw SerializationException(ApplianceCommand.CANNOT_DECODE_TRIGGER_OPERAND.message())
        }
    }
}
