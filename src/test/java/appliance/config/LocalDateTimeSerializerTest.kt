/*
 * Encodes a LocalDateTime as whole UTC epoch seconds, dropping any fraction, and decodes seconds
 * back again, negative values included.
 */
package appliance.config

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** A wall-clock time stored as whole UTC epoch seconds. */
class LocalDateTimeSerializerTest {

    @Test
    fun writesWholeUtcEpochSecondsAndReadsThemBack() {
        val time = LocalDateTime(2024, 1, 2, 3, 4, 5, 999_000_000)
        val text = Json.encodeToString(LocalDateTimeSerializer, time)
        assertEquals("1704164645", text)
        // The 999 ms fraction is lost on encoding, so the decoded time has zero nanoseconds.
        assertEquals(LocalDateTime(2024, 1, 2, 3, 4, 5), Json.decodeFromString(LocalDateTimeSerializer, text))
    }

    @Test
    fun readsTimesBeforeTheEpoch() {
        // -60 is one minute before the epoch.
        assertEquals(LocalDateTime(1969, 12, 31, 23, 59, 0), Json.decodeFromString(LocalDateTimeSerializer, "-60"))
    }
}
