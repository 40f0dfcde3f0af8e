package app.airquality

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The outdoor air answer of the appliance location service: its "oaq" list is required. */
class OutdoorAirQualityDataSerializerTest {

    @Test
    fun readsTheOaqListAndRefusesAnAnswerWithoutIt() {
        val data = Json.decodeFromString(
            OutdoorAirQualityData.serializer(),
            """{"oaq":[{"propertyName":"PM10","dataPoints":[{"timestamp":1,"avgValue":2.5,"maxValue":4,"minValue":1}]}]}""",
        )
        assertEquals("PM10", data.oaq.single().propertyName)
        assertEquals(2.5, data.oaq.single().dataPoints.single().avgValue, 0.0)

        val e = runCatching { Json.decodeFromString(OutdoorAirQualityData.serializer(), "{}") }.exceptionOrNull()
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("oaq"))
    }
}
