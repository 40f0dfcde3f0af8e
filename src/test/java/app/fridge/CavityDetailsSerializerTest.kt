/*
 * Reads one fridge cavity through CavityDetailsSerializer with a Json that ignores unknown keys,
 * then writes a partial cavity and reads it back. Whole-number fields accept strings and decimals,
 * such as "120" and 1.0, while targetTemperatureC stays a Double. The nested programmedSetting
 * follows the same rules. Null fields are left out on write, and an empty object decodes to a
 * default CavityDetails.
 */
package app.fridge

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** One cavity of a fridge as the cloud reports it: lenient whole numbers, alerts and a programmed setting. */
class CavityDetailsSerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun aReportedCavityIsReadWithItsWholeNumbersInAnyForm() {
        val cavity = json.decodeFromString(
            CavityDetailsSerializer,
            """{"alerts":[{"severity":"WARNING","code":"DOOR_OPEN"}],"doorState":"OPEN",
               "fastModeTimeToEnd":"120","fastMode":"ON","targetTemperatureC":4.5,
               "cloneTargetTemperatureMode":1.0,"temperatureAdjustingState":"x",
               "programmedSetting":{"programDuration":"60","programTargetTemperatureC":-18.0}}""",
        )
        assertEquals(listOf(Alert(severity = "WARNING", code = "DOOR_OPEN")), cavity.alerts)
        assertEquals("OPEN", cavity.doorState)
        // The string "120" is read as the whole number 120.
        assertEquals(120, cavity.fastModeTimeToEnd)
        assertEquals(4.5, cavity.targetTemperatureC!!, 0.0)
        // The decimal 1.0 is read as the whole number 1.
        assertEquals(1, cavity.cloneTargetTemperatureMode)
        // Text that is no number reads as no value rather than failing the whole cavity.
        assertNull(cavity.temperatureAdjustingState)
        // Inside programmedSetting, "60" becomes 60 and -18.0 stays a Double.
        assertEquals(ProgrammedSetting(programDuration = 60, programTargetTemperatureC = -18.0), cavity.programmedSetting)
    }

    @Test
    fun onlyTheKnownValuesAreWritten() {
        val cavity = CavityDetails(doorState = "CLOSED", fastModeTimeToEnd = 30)
        val text = json.encodeToString(CavityDetailsSerializer, cavity)
        // Only the two values that were set are written; every null field is left out.
        assertEquals("""{"doorState":"CLOSED","fastModeTimeToEnd":30}""", text)
        assertEquals(cavity, json.decodeFromString(CavityDetailsSerializer, text))
        // An empty object gives the same result as the no-argument constructor.
        assertEquals(CavityDetails(), json.decodeFromString(CavityDetailsSerializer, "{}"))
    }
}
