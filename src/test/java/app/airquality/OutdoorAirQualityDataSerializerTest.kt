/*
 * Decodes a one-station answer with the generated serializer and reads the nested station fields.
 * It then decodes an empty object and expects kotlinx.serialization to report "oaq" as the only
 * missing field.
 */
package app.airquality

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The outdoor air answer of the appliance location service: its "oaq" list of stations is required. */
class OutdoorAirQualityDataSerializerTest {

    @Test
    fun readsTheOaqListAndRefusesAnAnswerWithoutIt() {
        val data = Json.decodeFromString(
            OutdoorAirQualityData.serializer(),
            """{"oaq":[{"stationData":{"station":{"distance":2.5,"location":"Centre"}}}]}""",
        )
        assertEquals("Centre", data.oaq.single().stationData.station.location)
        assertEquals(2.5, data.oaq.single().stationData.station.distance, 0.0)

        // runCatching keeps the thrown exception so that its missingFields list can be compared;
        // "{}" lacks only "oaq" at the top level, so that list holds exactly one name.
        val e = runCatching { Json.decodeFromString(OutdoorAirQualityData.serializer(), "{}") }.exceptionOrNull()
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("oaq"))
    }
}
