/*
 * Converts LocalDateTime values to and from one string for kotlinx.serialization. Serialize writes
 * the value's text. Deserialize reads a string, strips any 'Z', then parses it.
 */
package app.codec

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    /**
     * A primitive STRING descriptor makes formats such as JSON write a bare string rather than an
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    // Encode as the ISO-8601 text of the value
    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.toString())
    }

    // Drop every 'Z' before parsing, so UTC-suffixed strings are accepted
    override fun deserialize(decoder: Decoder): LocalDateTime {
        val s = decoder.decodeString()
        val withoutZ = s.replace("Z", "", ignoreCase = false)
        // Parse throws on text that is not a local date-time.
        return LocalDateTime.parse(withoutZ)
    }
}
