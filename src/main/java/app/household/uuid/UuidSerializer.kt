/*
 * Converts Uuid to and from its dashed hex string for kotlinx.serialization. Encoding uses
 * Uuid.toString, and decoding splits the string on dashes into the two halves.
 */
package app.household.uuid

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UuidSerializer : KSerializer<Uuid> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("UUID", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Uuid) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Uuid {
        val uuid: String = decoder.decodeString()
        var dashCount = 0
        for (element in uuid) {
            if (element == '-') dashCount++
        }
        // Exactly four dashes give exactly five parts, so the five-way destructuring below cannot
        // run short. Any other count throws IllegalArgumentException.
        if (dashCount != 4) {
            throw IllegalArgumentException("Invalid UUID string")
        }
        val (p1, p2, p3, p4, p5) = uuid.split('-')

        // Group lengths are not checked. The first three groups form the high half and the last
        // two form the low half, for example 8+4+4 digits give 16. toULong throws
        // NumberFormatException on non-hex text or more than 16 digits.
        val s1: String = p1 + p2 + p3
        val s2: String = p4 + p5

        return Uuid(
            s1.toULong(16).toLong(),
            s2.toULong(16).toLong(),
        )
    }
}
