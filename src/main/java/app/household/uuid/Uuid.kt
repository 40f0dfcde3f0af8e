/*
 * Stores a 128-bit UUID as two signed longs and serializes it through UuidSerializer as its dashed
 * hex string. Ordering compares both halves as unsigned values, with the high half first. Equality
 * and hashing use the raw bits. generateRandom builds random version-4 values.
 */
package app.household.uuid

import kotlin.random.Random
import kotlinx.serialization.Serializable

@Serializable(with = UuidSerializer::class)
class Uuid(
    val mostSignificantBits: Long,
    val leastSignificantBits: Long,
) : Comparable<Uuid> {

    override fun compareTo(other: Uuid): Int {
        return when {
            // Unsigned comparison puts halves with the top bit set after the others. For example,
            // 0x8000000000000000 is Long.MIN_VALUE as a signed value, but it sorts after 1 here.
            mostSignificantBits.toULong() < other.mostSignificantBits.toULong() -> -1
            mostSignificantBits.toULong() > other.mostSignificantBits.toULong() -> 1
            leastSignificantBits.toULong() < other.leastSignificantBits.toULong() -> -1
            leastSignificantBits.toULong() > other.leastSignificantBits.toULong() -> 1
            else -> 0
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other != null
            && this::class == other::class
            && mostSignificantBits == (other as Uuid).mostSignificantBits
            && leastSignificantBits == other.leastSignificantBits)
    }

    override fun hashCode(): Int {
        return mostSignificantBits.hashCode() * 31 + leastSignificantBits.hashCode()
    }

    override fun toString(): String {
        // Each half is padded to 16 hex digits so leading zeros survive. The 32 characters are
        // then cut into groups of 8, 4, 4, 4 and 12.
        val hex = mostSignificantBits.toULong().toString(16).padStart(16, '0') +
            leastSignificantBits.toULong().toString(16).padStart(16, '0')
        return hex.substring(0, 8) +
            "-" +
            hex.substring(8, 12) +
            "-" +
            hex.substring(12, 16) +
            "-" +
            hex.substring(16, 20) +
            "-" +
            hex.substring(20)
    }

    companion object {

        // Random UUID with the version nibble set to 4 and the variant bits set to 10.
        fun generateRandom(): Uuid {
            // Clearing bits 12 to 15 of the high half and then OR-ing 0x4000 makes toString show 4
            // as the first digit of the third group.
            val msb = (Random.nextLong() and 0xF000L.inv()) or 0x4000L
            val lsb = (Random.nextLong() and 0x3FFFFFFFFFFFFFFFL) or Long.MIN_VALUE

            return Uuid(
                mostSignificantBits = msb,
                leastSignificantBits = lsb,
            )
        }
    }
}
