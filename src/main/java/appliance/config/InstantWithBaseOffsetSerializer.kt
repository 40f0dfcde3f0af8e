/*
 * Decodes a JSON string into an Instant, also accepting offsets written without a colon, such as
 * "+0100", by rewriting them and parsing again. Encoding is not supported: serialize always
 * throws.
 */
package appliance.config

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object InstantWithBaseOffsetSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("InstantWithBaseOffset", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Instant) = error("Decoder only")

    override fun deserialize(decoder: Decoder): Instant {
        val dateTimeString = decoder.decodeString()
        // On failure, retry with ':' inserted between the digit pairs of a trailing offset, e.g. "+0100" -> "+01:00"
        return try {
            Instant.parse(dateTimeString)
        } catch (e: Exception) {
            var index = dateTimeString.length
            // Steps back over the trailing digits, so for "+0100" index stops on the '0' after
            // '+'.
            while (index > 0 && dateTimeString[index - 1].isDigit()) index--
            if (dateTimeString.length - index <= 2) {
                Instant.parse(dateTimeString)
            } else {
                // Keeps text through the first digit pair, then appends each later pair after a
                // colon: "+01" becomes "+01:00".
                var fixedString = dateTimeString.substring(0, index + 2)
                var i = index + 2
                while (i < dateTimeString.length) {
                    fixedString += ":" + dateTimeString.substring(i, i + 2)
                    i += 2
                }
                Instant.parse(fixedString)
            }
        }
    }
}
