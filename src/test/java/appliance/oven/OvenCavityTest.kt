/*
 * Builds cavities that differ in model name, phase, program, time to end, displayed temperature
 * and target duration. It checks three derived flags: isCleaningActive, isResidualHeat and
 * isTimeToEndVisible. Each assertion changes one input from its neighbour, so the rule under test
 * is isolated.
 */
package appliance.oven

import app.appliance.model.CalneTec
import app.filter.Temperature
import app.messages.MessageQueue
import appliance.state.ApplianceSwitchState
import appliance.state.DoorState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * What an oven cavity's screen reads of its state: when a cleaning counts as active (by oven
 * family), when the cavity is still hot and when the time to the end is shown. The cavity is built
 * with the app's Koin running (it reads its feature toggles from there).
 */
@RunWith(RobolectricTestRunner::class)
class OvenCavityTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Defaults keep the cavity at 20 °C with no target duration. The Fahrenheit display is derived
     * as C·9/5+32, so 120 °C gives 248 °F and both units stay consistent.
     */
    private fun cavity(
        model: String,
        phase: MelroZa,
        program: CookingItem,
        timeToEnd: Int,
        temperature: Double = 20.0,
        targetDuration: Int = 0,
    ) = OvenCavity(
        calneTec = CalneTec("944", "AEG", "OV", model, "", "", "EU", ""),
        ovenState = phase,
        messageQueue = MessageQueue(),
        targetTemperature = Temperature(180.0, 356.0),
        foodProbeInsertionState = ProbeInsertion.UNKNOWN,
        targetFoodProbeTemperature = Temperature(0.0, 32.0),
        displayTemperature = Temperature(temperature, temperature * 9 / 5 + 32),
        displayFoodProbeTemperature = Temperature(0.0, 32.0),
        startTime = -1,
        targetDuration = targetDuration,
        timeToEnd = timeToEnd,
        runningTime = 600,
        programName = null,
        program = program,
        doorState = DoorState.CLOSED,
        snapshotDone = "",
        cavityLight = ApplianceSwitchState.OFF,
    )

    @Test
    fun cleaningIsActiveAtTheEndOfTheCycleOnSupexAndWhenRunningOutElsewhere() {
        // SUPEX counts a pyrolytic clean as active only at END_OF_CYCLE; RUNNING with no time left
        // is not active.
        assertEquals(true, cavity("OSC SUPEX 2022", MelroZa.END_OF_CYCLE, CavityUnknownKind.PYRO_CLEAN_INTENSE, 30).isCleaningActive)
        assertEquals(false, cavity("OSC SUPEX 2022", MelroZa.RUNNING, CavityUnknownKind.PYRO_CLEAN_INTENSE, 0).isCleaningActive)
        // LUX uses the other trigger: RUNNING with timeToEnd 0 is active, while 30 left is not.
        assertEquals(true, cavity("OSC-LUX EUROPE 2021", MelroZa.RUNNING, CavityUnknownKind.PYRO_CLEAN_INTENSE, 0).isCleaningActive)
        assertEquals(false, cavity("OSC-LUX EUROPE 2021", MelroZa.RUNNING, CavityUnknownKind.PYRO_CLEAN_INTENSE, 30).isCleaningActive)
        // A non-cleaning program never counts, even when the cleaning conditions are met.
        assertEquals(false, cavity("OSC-LUX EUROPE 2021", MelroZa.RUNNING, CavityUnknownKind.BAKE, 0).isCleaningActive)
    }

    @Test
    fun aHotCavityWithNothingRunningHasResidualHeatAndTheTimeToEndShowsOnlyWhileRunningWithADuration() {
        // 120 °C in IDLE is residual heat, but the same heat while RUNNING is not. 40 °C in IDLE
        // is too cool, so the threshold lies between 40 and 120 °C.
        assertEquals(true, cavity("OSC-LUX EUROPE 2021", MelroZa.IDLE, CavityUnknownKind.BAKE, 0, temperature = 120.0).isResidualHeat)
        assertEquals(false, cavity("OSC-LUX EUROPE 2021", MelroZa.RUNNING, CavityUnknownKind.BAKE, 0, temperature = 120.0).isResidualHeat)
        assertEquals(false, cavity("OSC-LUX EUROPE 2021", MelroZa.IDLE, CavityUnknownKind.BAKE, 0, temperature = 40.0).isResidualHeat)

        // Visible needs RUNNING, a time to end that isn't -1 and a nonzero target duration: 300
        // left of 900 shows, -1 or a zero duration hides it.
        assertEquals(true, cavity("OSC-LUX EUROPE 2021", MelroZa.RUNNING, CavityUnknownKind.BAKE, 300, targetDuration = 900).isTimeToEndVisible)
        assertEquals(false, cavity("OSC-LUX EUROPE 2021", MelroZa.RUNNING, CavityUnknownKind.BAKE, -1, targetDuration = 900).isTimeToEndVisible)
        assertEquals(false, cavity("OSC-LUX EUROPE 2021", MelroZa.RUNNING, CavityUnknownKind.BAKE, 300).isTimeToEndVisible)
    }
}
