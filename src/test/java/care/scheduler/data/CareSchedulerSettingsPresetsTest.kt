/*
 * Encodes a list of two presets, compares the exact text, and decodes it back to an equal value;
 * it then shows that order has no default.
 */
package care.scheduler.data

import kotlinx.datetime.LocalTime
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The scheduler's saved presets: type by name, the time as "HH:mm" and left out when absent. */
class CareSchedulerSettingsPresetsTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun presetsAreStoredAndReadBack() {
        val presets = CareSchedulerSettingsPresets(
            listOf(
                CareSchedulerSettingsPreset(PresetType.WAKE_UP, true, LocalTime(6, 30), 0),
                CareSchedulerSettingsPreset(PresetType.CHEAPEST_ENERGIE, false, order = 1),
            ),
        )
        val text = json.encodeToString(CareSchedulerSettingsPresets.serializer(), presets)
        // The second preset was built without a time, and its encoding has no "time" key, because
        // this Json does not write default values.
        assertEquals(
            """{"presets":[{"type":"WAKE_UP","presetOn":true,"time":"06:30","order":0},{"type":"CHEAPEST_ENERGIE","presetOn":false,"order":1}]}""",
            text,
        )
        // Decoding the text must give back a value equal to the original, including the missing
        // time.
        assertEquals(presets, json.decodeFromString(CareSchedulerSettingsPresets.serializer(), text))
    }

    @Test(expected = MissingFieldException::class)
    fun aPresetWithoutItsOrderIsRefused() {
        // A preset with only type and presetOn throws, because order has no default.
        json.decodeFromString(CareSchedulerSettingsPreset.serializer(), """{"type":"WAKE_UP","presetOn":true}""")
    }
}
