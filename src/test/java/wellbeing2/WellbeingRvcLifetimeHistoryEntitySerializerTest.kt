/*
 * Decodes and re-encodes a robot cleaner's lifetime totals with a serializer object. It also
 * checks that a record lacking sessionCount is refused with the missing field named.
 */
package wellbeing2

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A robot cleaner's lifetime totals: area, sessions and duration, all three required. */
class WellbeingRvcLifetimeHistoryEntitySerializerTest {

    @Test
    fun readsAndWritesTheTotals() {
        val text = """{"cleanedArea":152.5,"sessionCount":12,"cleaningDuration":36000}"""
        val totals = Json.decodeFromString(WellbeingRvcLifetimeHistoryEntitySerializer, text)
        assertEquals(152.5, totals.cleanedArea, 0.0)
        assertEquals(12, totals.sessionCount)
        assertEquals(36000L, totals.cleaningDuration)
        // Re-encoding must give back the exact input text, so key order and number formats must
        // match too: 152.5 as a decimal, 36000 without a fraction.
        assertEquals(text, Json.encodeToString(WellbeingRvcLifetimeHistoryEntitySerializer, totals))
    }

    @Test
    fun totalsWithoutTheSessionCountAreRefused() {
        val e = runCatching {
            Json.decodeFromString(WellbeingRvcLifetimeHistoryEntitySerializer, """{"cleanedArea":1.0,"cleaningDuration":5}""")
        }.exceptionOrNull()
        // The exception's text becomes the failure message. Only sessionCount may be reported
        // missing.
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("sessionCount"))
    }
}
