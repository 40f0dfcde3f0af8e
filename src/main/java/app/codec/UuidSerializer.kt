/*
 * Encodes a Uuid as its dashed hex text and decodes that text back into the two halves.
 */
package app.codec

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UuidSerializer : KSerializer<Uuid> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UUID", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: Uuid) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Uuid {
        val str = decoder.decodeString()
        // Exactly four dashes are required, but the lengths of the groups are not checked.
        require(str.count { it == '-' } == 4) { "Invalid UUID string" }

        val parts = str.split(
            '-',
            limit = 6
        )
        val high = parts[0] + parts[1] + parts[2]
        val low = parts[3] + parts[4]

        // Hex is parsed unsigned and then reinterpreted, so halves above Long.MAX_VALUE keep their
        // bits. More than 16 digits or non-hex text throws.
        return Uuid(high.toULong(16).toLong(), low.toULong(16).toLong())
    }
}
