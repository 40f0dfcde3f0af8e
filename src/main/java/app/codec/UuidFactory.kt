/*
 * Makes random Uuid values and exposes their string serializer.
 */
package app.codec

import kotlin.random.Random
import kotlinx.serialization.KSerializer

object UuidFactory {
    fun serializer(): KSerializer<Uuid> = UuidSerializer
    fun randomUuid() = fromRandom(Random)

    fun fromRandom(random: Random): Uuid {
        var high = random.nextLong()
        // Forces the version nibble to 4; the next line sets the top two bits of the low half to
        // binary 10, the random-UUID layout.
        high = high and 0xf000L.inv() or 0x4000L
        val low = random.nextLong() and 0x3fffffffffffffffL or Long.MIN_VALUE
        return Uuid(high, low)
    }
}
