/*
 * Reads one JSON value into the narrowest Kotlin value it fits, trying Boolean, then Int, then
 * Float, then String. Objects and arrays become null, and serializing writes nothing.
 */
package app.capabilities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull

object OperandValueSerializer : KSerializer<Any?> {
    /**
     * Borrows the String descriptor, although the decoded value may be a Boolean, Int or Float.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Any?) {
        // no-op
    }

    /**
     * Checks are content-based, so quoting does not matter: true and "true" give Boolean true, 42
     * and "42" give Int 42, 3.5 gives Float 3.5, and "abc" gives the String "abc".
     */
    override fun deserialize(decoder: Decoder): Any? {
        // Only JSON decoding is supported; any other decoder makes require throw
        // IllegalArgumentException.
        require(decoder is JsonDecoder)
        val primitive = decoder.decodeJsonElement() as? JsonPrimitive
        return when {
            primitive?.booleanOrNull != null -> primitive.boolean
            primitive?.intOrNull != null -> primitive.int
            primitive?.content?.toFloatOrNull() != null -> primitive.content.toFloat()
            primitive?.isString == true -> primitive.content
            // A JSON null fails all the earlier tests and its contentOrNull is null, so it decodes
            // to null.
            primitive != null -> primitive.contentOrNull
            else -> null
        }
    }
}
