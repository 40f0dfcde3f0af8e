/*
 * Checks two readers of a reported fan speed and the label chosen for it. fromQuotedName takes the
 * wire strings and fromLooseName takes the older firmware's words. resolveFanSpeed turns a speed
 * into a text key, and falls back on the air mode and a flag only when the speed is NotSet.
 */
package wellbeing

import org.junit.Assert.assertEquals
import org.junit.Test

/** A dehumidifier's reported fan speed, and the label shown for it. */
class FanSpeedUtilsTest {

    @Test
    fun wireStringIsReadWithoutQuotesInAnyCase() {
        assertEquals(ApplianceMode2.Low, FanSpeedUtils.fromQuotedName("\"low\""))
        assertEquals(ApplianceMode2.Auto, FanSpeedUtils.fromQuotedName("AUTO"))
        // The older firmware's words are not wire strings.
        assertEquals(ApplianceMode2.NotSet, FanSpeedUtils.fromQuotedName("MAX"))
        assertEquals(ApplianceMode2.NotSet, FanSpeedUtils.fromQuotedName(null))
    }

    @Test
    fun olderFirmwareWordsAreReadByTheLooseParser() {
        assertEquals(ApplianceMode2.High, FanSpeedUtils.fromLooseName("\"max\""))
        assertEquals(ApplianceMode2.Auto, FanSpeedUtils.fromLooseName("Automatic"))
        // The loose parser knows MAX for High but not HIGH itself, so a caller has to use the
        // parser that matches the firmware's words.
        assertEquals(ApplianceMode2.NotSet, FanSpeedUtils.fromLooseName("HIGH"))
    }

    @Test
    fun unsetSpeedShowsAutoOnlyInSmartModeWithAutoSmartOn() {
        // Worked: NotSet with the flag true in Smart gives Mode_Auto. Turning off the flag, or
        // using Dry instead of Smart, gives General_Dash. A set speed such as High keeps its own
        // label whatever the mode.
        assertEquals("Mode_Auto", FanSpeedUtils.resolveFanSpeed(ApplianceMode2.NotSet, true, AirMode.Smart).toString())
        assertEquals("General_Dash", FanSpeedUtils.resolveFanSpeed(ApplianceMode2.NotSet, false, AirMode.Smart).toString())
        assertEquals("General_Dash", FanSpeedUtils.resolveFanSpeed(ApplianceMode2.NotSet, true, AirMode.Dry).toString())
        assertEquals("FanSpeed_High", FanSpeedUtils.resolveFanSpeed(ApplianceMode2.High, true, AirMode.Smart).toString())
    }
}
