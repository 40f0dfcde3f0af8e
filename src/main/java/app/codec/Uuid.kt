/*
 * Holds a 128-bit identifier as two signed Long halves. It gives them unsigned ordering, value
 * equality and the dashed hex text that UuidSerializer writes and reads back.
 */
package app.codec

import kotlinx.serialization.Serializable

@Serializable(
    with = UuidSerializer::class
)
class Uuid(
    val mostSignificantBits: Long,
    val leastSignificantBits: Long
) : Comparable<Uuid> {

    // Both halves are compared as unsigned values
    override fun compareTo(other: Uuid): Int {
        val mostSigBitsComparison =
            mostSignificantBits.toULong().compareTo(other.mostSignificantBits.toULong())
        if (mostSigBitsComparison != 0) return mostSigBitsComparison
        return leastSignificantBits.toULong().compareTo(other.leastSignificantBits.toULong())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so only another Uuid with the same two halves is equal.
        if (other == null || this::class != other::class) return false
        other as Uuid
        if (mostSignificantBits != other.mostSignificantBits) return false
        if (leastSignificantBits != other.leastSignificantBits) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both halves so that hashCode agrees with equals.
        return 31 * mostSignificantBits.hashCode() + leastSignificantBits.hashCode()
    }

    override fun toString(): String {
        // Each half becomes 16 zero-padded lowercase hex digits. For example, high = 1 and low = 0
        // give "00000000-0000-0001-0000-000000000000".
        val hex = mostSignificantBits.toULong().toString(16).padStart(16, '0') +
            leastSignificantBits.toULong().toString(16).padStart(16, '0')

        return buildString(36) {
            append(hex, 0, 8)
            append('-')
            append(hex, 8, 12)
            append('-')
            append(hex, 12, 16)
            append('-')
            append(hex, 16, 20)
            append('-')
            append(hex, 20, hex.length)
        }
    }

    companion object
}
