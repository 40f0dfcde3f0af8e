/*
 * Checks SettingRange stepping and membership. Also checks how AirApplianceRules builds ranges
 * from wellbeing and purifier capabilities, falling back to its defaults when the capabilities
 * hold none.
 */
package app.appliance32

import app.capabilities.EcpCapabilitiesTargetHumidityOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import wellbeing.PurifierCapabilities
import wellbeing.WellbeingCapabilities

/** The ranges of the air appliances' numeric settings: what a step may ask for, and where a range comes from. */
class AirApplianceRulesTest {

    @Test
    fun aStepStaysInsideItsRange() {
        // The range is 30 to 85 in steps of 5. From 50, one step up is 55 and one step down is 45.
        // Past either end, stepFrom gives null. The in check accepts only values on the step grid,
        // so 42 and 90 are out.
        val humidity = SettingRange(30, 85, 5)
        assertEquals(55, humidity.stepFrom(50, 1))
        assertEquals(45, humidity.stepFrom(50, -1))
        assertNull(humidity.stepFrom(85, 1))
        assertNull(humidity.stepFrom(30, -1))
        assertTrue(40 in humidity)
        assertFalse(42 in humidity)
        assertFalse(90 in humidity)
    }

    @Test
    fun theCapabilitiesGiveTheRangeWhereTheyHaveOne() {
        val capabilities = WellbeingCapabilities(mapOf("targetHumidity" to EcpCapabilitiesTargetHumidityOption(min = 40.0, max = 70.0, step = 10.0)))
        assertEquals(SettingRange(40, 70, 10), AirApplianceRules.targetHumidityRange(capabilities))
        assertEquals(AirApplianceRules.DEFAULT_TARGET_HUMIDITY, AirApplianceRules.targetHumidityRange(WellbeingCapabilities(emptyMap())))
        // Here min and max come as Ints in a plain map with no step, and the result is compared
        // with a two-argument SettingRange.
        assertEquals(SettingRange(16, 30), AirApplianceRules.targetTemperatureRange(WellbeingCapabilities(mapOf("targetTemperatureC" to mapOf("min" to 16, "max" to 30)))))
        // A purifier built with 1 and 5 as its first two arguments gives the range 1 to 5. A null
        // purifier gives DEFAULT_FAN_SPEED.
        assertEquals(SettingRange(1, 5), AirApplianceRules.fanSpeedRange(PurifierCapabilities(1, 5, false, false, false, false, false, false, false)))
        assertEquals(AirApplianceRules.DEFAULT_FAN_SPEED, AirApplianceRules.fanSpeedRange(null))
    }
}
