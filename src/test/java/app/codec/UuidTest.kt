/*
 * Checks the cloud id type. Its JSON text form round-trips through UuidSerializer, its ordering
 * compares the two halves as unsigned values, and ids built from a random source get the
 * version-4, variant-1 layout.
 */
package app.codec

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.random.Random

/** The cloud ids: their text form, unsigned order and random version-4 form. */
class UuidTest {

    @Test
    fun textFormRoundTripsHighBitsAndPadsEachGroup() {
        val text = "\"ffffffff-0000-4000-8000-000000000001\""
        val id = Json.decodeFromString(UuidSerializer, text)
        // The text's first three groups, "ffffffff", "0000" and "4000", make the high half
        // 0xffffffff00004000. That is -1 shifted left 32 bits, OR 0x4000.
        assertEquals(-1L shl 32 or 0x4000L, id.mostSignificantBits)
        assertEquals(text, Json.encodeToString(UuidSerializer, id))
        // Each group is zero-padded to its full width, so the high bits 1 print as "0000-0001".
        assertEquals("00000000-0000-0001-0000-000000000002", Uuid(1, 2).toString())
    }

    @Test
    fun orderIsUnsigned() {
        // Read as unsigned, -1 is the largest value, so it ranks above Long.MAX_VALUE. The low
        // half breaks ties in the same way.
        assertTrue(Uuid(-1, 0) > Uuid(Long.MAX_VALUE, 0))
        assertTrue(Uuid(5, -1) > Uuid(5, 1))
    }

    @Test(expected = IllegalArgumentException::class)
    fun textWithoutFourDashesIsRejected() {
        Json.decodeFromString(UuidSerializer, "\"0000-0000\"")
    }

    @Test
    fun randomIdsAreVersionFourVariantOne() {
        val id = UuidFactory.fromRandom(Random(7))
        // Bits 12 to 15 of the high half hold the version, which is 4. The top two bits of the low
        // half hold 2, which is binary 10, the variant-1 marker.
        assertEquals(4L, id.mostSignificantBits shr 12 and 0xF)
        assertEquals(2L, id.leastSignificantBits ushr 62)
    }
}
