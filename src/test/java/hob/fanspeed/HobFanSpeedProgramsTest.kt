package hob.fanspeed

import app.brightness.FanLevel
import appliance.HobProgram
import org.junit.Assert.assertEquals
import org.junit.Test

/** The hob's fan speed screen offers the speeds of the hob's capabilities but off, unknown and the drying cycle. */
class HobFanSpeedProgramsTest {

    @Test
    fun offUnknownAndTheDryingCycleAreNoChoice() {
        val programs = listOf(FanLevel.OFF, FanLevel.STEP_1, FanLevel.DRYING_CYCLE, FanLevel.BOOST, FanLevel.UNKNOWN)
            .map { HobProgram(it, emptyList()) }
        assertEquals(listOf(FanLevel.STEP_1, FanLevel.BOOST), HobFanSpeedPrograms.selectable(programs).map { it.program })
    }
}
