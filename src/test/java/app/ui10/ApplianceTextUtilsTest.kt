/*
 * Tests the texts of the appliance screens. fanSpeedLabel maps a FanLevel and a flag to a label.
 * getDisplayName and buildDetailLine name an ApplianceZone2. isBigBridgeActive checks an
 * ApplianceState2's bridge modes against its zones. Labels resolve to their keys, so each result
 * names the label that was chosen.
 */
package app.ui10

import app.bridge.BridgeMode
import app.brightness.FanLevel
import app.connectivity2.LabelResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The texts of fan speeds and hob zones on the appliance screens (the app's labels, from its Koin). */
@RunWith(RobolectricTestRunner::class)
class ApplianceTextUtilsTest {

    /**
     * Set in start() from the app's Koin, after the keystore is installed.
     */
    private lateinit var labels: LabelResolver

    @Before
    fun start() {
        AndroidKeyStoreForTests.install()
        // Needs the keystore installed just before, and the app's Koin already started.
        labels = GlobalContext.get().get()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun namesEachFanSpeedAndMarksTheOthersUnavailableOrDashed() {
        // Steps 1 and 3 give their named speeds with the flag off.
        assertEquals("FanSpeed_Low", FanLevel.STEP_1.fanSpeedLabel(labels, false))
        assertEquals("FanSpeed_High", FanLevel.STEP_3.fanSpeedLabel(labels, false))
        // A drying cycle reads as automatic.
        assertEquals("Mode_Auto", FanLevel.DRYING_CYCLE.fanSpeedLabel(labels, false))
        assertEquals("Fan_Boost_Header", FanLevel.BOOST.fanSpeedLabel(labels, true))
        // For OFF the flag picks the text: true gives unavailable, false gives a dash.
        assertEquals("alttext_Unavailable", FanLevel.OFF.fanSpeedLabel(labels, true))
        assertEquals("General_Dash", FanLevel.OFF.fanSpeedLabel(labels, false))
    }

    @Test
    fun aZoneIsNamedByItsNameThenItsFallbackAndItsDetailByItsSetting() {
        val state = ApplianceState2(titlePrefix = "Hob", detailPrefix = "Level")
        // The name wins over the fallback, and a dash is used when both are missing.
        assertEquals("Rear", getDisplayName(ApplianceZone2(name = "Rear", fallbackName = "Zone 2"), labels))
        assertEquals("Zone 2", getDisplayName(ApplianceZone2(fallbackName = "Zone 2"), labels))
        assertEquals("General_Dash", getDisplayName(ApplianceZone2(), labels))
        // The detail line is the prefix, ", ", then the active setting.
        assertEquals("Level, 7", buildDetailLine(state, ApplianceZone2(name = "Rear", activeSetting = ZoneActiveSetting("7")), labels))
        // A blank setting falls back to the zone's name.
        assertEquals("Level, Rear", buildDetailLine(state, ApplianceZone2(name = "Rear", activeSetting = ZoneActiveSetting("")), labels))
        // A zone with no name at all is read out as unavailable.
        assertEquals("Level, alttext_Unavailable", buildDetailLine(state, ApplianceZone2(activeSetting = ZoneActiveSetting("7")), labels))
    }

    @Test
    fun aBigBridgeCountsOnlyWithItsNamedZone() {
        val named = ApplianceZone2(name = "Left")
        // The first bridge mode is checked against the first zone, and the second mode against the
        // third zone.
        assertTrue(isBigBridgeActive(ApplianceState2(firstBridgeMode = BridgeMode.BIG_BRIDGE, firstZone = named)))
        assertTrue(isBigBridgeActive(ApplianceState2(secondBridgeMode = BridgeMode.BIG_BRIDGE, thirdZone = named)))
        // A second-mode big bridge with only the first zone named does not count.
        assertFalse(isBigBridgeActive(ApplianceState2(secondBridgeMode = BridgeMode.BIG_BRIDGE, firstZone = named)))
        // Only BIG_BRIDGE counts; other bridge modes give false.
        assertFalse(isBigBridgeActive(ApplianceState2(firstBridgeMode = BridgeMode.MAX_BRIDGE, firstZone = named)))
    }
}
