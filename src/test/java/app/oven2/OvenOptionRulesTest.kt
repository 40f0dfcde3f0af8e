package app.oven2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The rules an oven program's options keep before the oven is started: each option lies in the
 * range that the oven's capabilities give it, on its steps; the first one out of range is named.
 */
class OvenOptionRulesTest {

    private val options = OvenOptions.fromCapabilities(
        """{"program":{"values":{"TRUE_FAN":{},"GRILL":{}}},
            "targetTemperatureC":{"min":30,"max":230,"step":5},
            "targetDuration":{"min":0,"max":86340,"step":60},
            "executeCommand":{"values":{"START":{},"STOPRESET":{}}}}""",
    )

    @Test
    fun optionsInTheirRangesAreTakenAndTheFirstOutOfRangeIsNamed() {
        assertEquals(listOf("TRUE_FAN", "GRILL"), options.programs)
        assertNull(OvenOptionRules.refusal(options, 200, 1800, null))
        assertEquals("targetTemperatureC", OvenOptionRules.refusal(options, 300, 1800, null))
        assertEquals("targetTemperatureC", OvenOptionRules.refusal(options, 182, 1800, null))
        assertEquals("targetDuration", OvenOptionRules.refusal(options, 200, 90, null))
        // No food probe on this oven: its temperature is not checked.
        assertNull(OvenOptionRules.refusal(options, 200, 0, 500))
    }

    @Test
    fun unreadableCapabilitiesGiveNoRanges() {
        val none = OvenOptions.fromCapabilities("not json")
        assertEquals(OvenOptions(), none)
        assertNull(OvenOptionRules.refusal(none, 999, 1, 999))
    }
}
