/*
 * Decodes JSON strings into Instants whether the offset is written as Z, +01:00 or +0100, and
 * refuses text that is not a time. Asking it to encode throws IllegalStateException.
 */
package appliance.config

import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Times the cloud sends with an offset written with or without a colon. */
class InstantWithBaseOffsetSerializerTest {

    /**
     * The text is wrapped in quotes so that it is read as a JSON string.
     */
    private fun read(text: String): Instant = Json.decodeFromString(InstantWithBaseOffsetSerializer, "\"$text\"")

    @Test
    fun readsAnOffsetWithOrWithoutItsColon() {
        val expected = Instant.parse("2026-12-14T09:00:00Z")
        assertEquals(expected, read("2026-12-14T09:00:00Z"))
        assertEquals(expected, read("2026-12-14T10:00:00+01:00"))
        assertEquals(expected, read("2026-12-14T10:00:00+0100"))
        // For example, 10:00 at -04:30 is 14:30 UTC.
        assertEquals(Instant.parse("2026-12-14T14:30:00Z"), read("2026-12-14T10:00:00-0430"))
    }

    @Test
    fun refusesTextThatIsNoTimeAndCannotWrite() {
        assertThrows(IllegalArgumentException::class.java) { read("yesterday") }
        assertThrows(IllegalStateException::class.java) { Json.encodeToString(InstantWithBaseOffsetSerializer, Instant.parse("2026-12-14T09:00:00Z")) }
    }
}
