/*
 * Checks two MelroZaModel rules against washer data built by one helper. shouldShowWeighing
 * decides from the appliance type, the delay window's stop time and the prosense state.
 * getWifiIconName maps each link quality to an icon name.
 */
package app.internal

import app.appliance.model.ApplianceType
import app.appliance.operating.ApplianceState
import app.care.washingmachine.WMComponentData
import appliance.state.WashQuality
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import program.CyclePhase

class MelroZaModelRulesTest {

    /**
     * Builds washer data in which only the delay window's stopTime and the prosense state vary.
     * Every other field is fixed, so each assertion isolates those two inputs.
     */
    private fun washer(stopTime: Int, prosense: ApplianceState = ApplianceState.UNKNOWN) = WMComponentData(
        cyclePhase = CyclePhase.WASH,
        linkQualityIndicator = WashQuality.Good,
        timeToEnd = 3600,
        isWifiAlwaysOn = true,
        delayStartData = DelayStartData(startTime = 0, stopTime = stopTime, finishTime = 0, hasFinishIn = true, isStarted = false),
        prosenseData = ProgramSettings(isFcOptisenseLoadWeightUnusable = false, fcOptisenseLoadWeight = 0, state = prosense),
        pelnoTro = null,
        careScore = null,
    )

    @Test
    fun weighingShowsForWashersWithADelayWindowOrWhileProsenseRuns() {
        // A positive stopTime such as 7200 counts as a delay window for a washing machine.
        assertTrue(MelroZaModel.shouldShowWeighing(washer(stopTime = 7200), ApplianceType.WashingMachine))
        // An end offset of 0 or -1 is no delay window.
        assertFalse(MelroZaModel.shouldShowWeighing(washer(stopTime = 0), ApplianceType.WashingMachine))
        assertFalse(MelroZaModel.shouldShowWeighing(washer(stopTime = -1), ApplianceType.WasherDryer))
        // A dryer with a delay window does not weigh, unless prosense is running.
        assertFalse(MelroZaModel.shouldShowWeighing(washer(stopTime = 7200), ApplianceType.TumbleDryer))
        // Here stopTime is 0, so there is no delay window. Only the running prosense state makes
        // the dryer show weighing.
        assertTrue(MelroZaModel.shouldShowWeighing(washer(0, ApplianceState.OPTISENSE_RUNNING), ApplianceType.TumbleDryer))
    }

    @Test
    fun wifiIconFollowsLinkQuality() {
        assertEquals("iconNoWifi", MelroZaModel.getWifiIconName(WashQuality.Undefined))
        // Poor already maps to the mid icon.
        assertEquals("iconWifiMid", MelroZaModel.getWifiIconName(WashQuality.Poor))
        assertEquals("iconWifiMax", MelroZaModel.getWifiIconName(WashQuality.VeryGood))
    }
}
