/*
 * Builds dishwasher option objects by hand and reads them through the settings containers. The
 * rinse-aid level is a stepped integer range, while wifi always-on and the floor display are
 * selectors. Where it applies, each container is also checked with a null option, which gives
 * zeros, a false flag or a null state.
 */
package app.elneto

import app.api.Keys
import componentvalue.EcpApplianceComponent
import componentvalue.OptionsSelector
import componentvalue.SelectorValue
import componentvalue.StepRangeInteger
import options.ApplianceOption
import options.ApplianceSelectOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The dishwasher settings cards read from the appliance's options. */
class SettingsContainersTest {

    /**
     * The range runs from 1 to 6 in steps of 1, and the current value is chosen by each test; a
     * value of 1 sits at the minimum.
     */
    private fun rinseAid(current: Int) = ApplianceSelectOption(
        component = EcpApplianceComponent("rinseAidLevel", StepRangeInteger(min = 1, max = 6, increment = 1, currentValue = current)),
    )

    private fun wifi(value: String) = ApplianceOption(
        EcpApplianceComponent("wifiAlwaysOn", OptionsSelector(listOf(SelectorValue("ON", false), SelectorValue("OFF", false)), value)),
    )

    @Test
    fun rinseAidLevelReadsItsLimits() {
        val level = RinseAidLevelContainer(rinseAid(3), true)
        assertEquals(3, level.value)
        assertEquals(1, level.min)
        assertEquals(6, level.max)
        assertEquals(1, level.step)
        assertTrue(level.isAboveMin)
        // isAboveMin is false when the current value equals the minimum, here 1 against a minimum
        // of 1.
        assertFalse(RinseAidLevelContainer(rinseAid(1), true).isAboveMin)
    }

    @Test
    fun withoutAnOptionTheRinseAidLevelIsZeroAndAtItsMinimum() {
        val none = RinseAidLevelContainer(null, false)
        // With a null option, value, min, max and step all read 0, so value equals min and
        // isAboveMin is false.
        assertEquals(listOf(0, 0, 0, 0), listOf(none.value, none.min, none.max, none.step))
        assertFalse(none.isAboveMin)
    }

    @Test
    fun wifiAlwaysOnShowsOnOnlyForOn() {
        val on = WifiAlwaysOnContainer(wifi("ON"), true)
        assertTrue(on.hasOption)
        assertEquals(true, on.enabledState)
        assertEquals(Keys.of("General_Status_On"), on.statusText)
        assertEquals(false, WifiAlwaysOnContainer(wifi("OFF"), true).enabledState)
        assertEquals(Keys.of("General_Status_Off"), WifiAlwaysOnContainer(wifi("OFF"), true).statusText)
        val none = WifiAlwaysOnContainer(null, true)
        assertFalse(none.hasOption)
        // Without an option the enabled state is null rather than false, yet the status text still
        // reads as off.
        assertNull(none.enabledState)
        assertEquals(Keys.of("General_Status_Off"), none.statusText)
    }

    @Test
    fun displayOnFloorIsActiveOnlyForAKnownLightOtherThanOff() {
        fun floor(value: String) = DisplayOnFloor(
            ApplianceOption(EcpApplianceComponent("displayOnFloor", OptionsSelector(currentValue = value))), "t", "d", true,
        ).isActive
        assertTrue(floor("GREEN"))
        assertFalse(floor("OFF"))
        assertFalse(floor("BLUE"))
    }
}
