/*
 * Round-trips the dishwasher tablet settings response through FendeTorSettingsSerializer using the
 * default Json instance. It also checks that a details object without its amount is refused with a
 * MissingFieldException that names only "amount".
 */
package app.fendetor.data

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The dishwasher tablet settings answer: optional parts left out, the tablet amount required. */
class FendeTorSettingsSerializerTest {

    @Test
    fun absentPartsAreLeftOutAndReadBackAsNull() {
        assertEquals("{}", Json.encodeToString(FendeTorSettingsSerializer, FendeTorSettingsResponse()))
        assertEquals(FendeTorSettingsResponse(), Json.decodeFromString(FendeTorSettingsSerializer, "{}"))
        val full = FendeTorSettingsResponse("a1", TabletDetails(null))
        val text = Json.encodeToString(FendeTorSettingsSerializer, full)
        // Absent top-level parts are left out rather than written as null. A present TabletDetails
        // still writes its amount key, even when the amount is null.
        assertEquals("""{"applianceId":"a1","details":{"amount":null}}""", text)
        assertEquals(full, Json.decodeFromString(FendeTorSettingsSerializer, text))
    }

    @Test
    fun detailsWithoutAnAmountAreRefused() {
        val e = runCatching { Json.decodeFromString(FendeTorSettingsSerializer, """{"details":{}}""") }.exceptionOrNull()
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("amount"))
    }
}
