/*
 * Checks that the human centric light settings are seven time slots keyed "0" to "6". The slots
 * decode in order into time1 to time7, encode back to an equal value, and make decoding fail when
 * one is missing.
 */
package hood.entity

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class HumanCentricLightEventSettingsSerializerTest {

    /**
     * Slot i carries intensity 10i, minutes i, colour 5i and hour i+6. For slot 7 that gives 70,
     * 7, 35 and 13, and the last three are checked below.
     */
    private fun slot(i: Int) = """{"lightIntensityPrc":${10 * i},"startTimeMinutes":$i,"lightColorPrc":${5 * i},"startTimeHour":${i + 6}}"""

    @Test
    fun theSevenTimeSlotsAreReadAndWrittenInOrder() {
        val json = (0..6).joinToString(",", "{", "}") { "\"$it\":${slot(it + 1)}" }
        val settings = Json.decodeFromString(HumanCentricLightEventSettingsSerializer, json)
        assertEquals(10, settings.time1.lightIntensityPrc)
        assertEquals(7, settings.time7.startTimeMinutes)
        assertEquals(35, settings.time7.lightColorPrc)
        assertEquals(13, settings.time7.startTimeHour)
        assertEquals(settings, Json.decodeFromString(HumanCentricLightEventSettingsSerializer, Json.encodeToString(HumanCentricLightEventSettingsSerializer, settings)))
    }

    @Test(expected = MissingFieldException::class)
    fun aMissingTimeSlotFailsDecoding() {
        // Only keys 0 to 5 are written, so the seventh slot is absent and decoding throws
        // MissingFieldException.
        val json = (0..5).joinToString(",", "{", "}") { "\"$it\":${slot(it + 1)}" }
        Json.decodeFromString(HumanCentricLightEventSettingsSerializer, json)
    }
}
