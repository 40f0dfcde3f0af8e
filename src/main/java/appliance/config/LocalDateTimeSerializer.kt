/*
 * Stores a LocalDateTime as a count of whole seconds since the epoch, treating the date-time as
 * UTC both when writing and when reading, through ClockUtil.
 */
package appliance.config

import app.ui10.ClockUtil
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        // Only epochSeconds is written, so any sub-second part is lost and does not come back on
        // decode.
        val instant: Instant = ClockUtil.toInstant(value, TimeZone.UTC)
        val seconds = instant.epochSeconds
        encoder.encodeLong(seconds)
    }

    override fun deserialize(decoder: Decoder): LocalDateTime {
        val seconds = decoder.decodeLong()
        val instant = Instant.fromEpochSeconds(seconds)
        return ClockUtil.toLocalDateTime(instant, TimeZone.UTC)
    }
}
