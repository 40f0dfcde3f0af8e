package app.ui11

import componentvalue.EcpApplianceComponent
import componentvalue.OptionsSelector
import componentvalue.StepRangeInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import program.CyclePhase

/** The cycle phase and load weight reads of a laundry appliance's components. */
class CycleComponentChecksTest {

    private fun text(name: String, value: String) = name to EcpApplianceComponent(name, OptionsSelector(currentValue = value))

    private fun number(name: String, value: Int) = name to EcpApplianceComponent(name, StepRangeInteger(currentValue = value))

    @Test
    fun cyclePhaseIsReadByItsReportedName() {
        assertEquals(CyclePhase.SPIN, CycleComponentChecks.parseCyclePhase(mapOf(text("cyclePhase", "SPIN"))))
        assertEquals(CyclePhase.UNAVAILABLE, CycleComponentChecks.parseCyclePhase(mapOf(text("cyclePhase", "spin"))))
        assertEquals(CyclePhase.UNAVAILABLE, CycleComponentChecks.parseCyclePhase(emptyMap<String, Any>()))
    }

    @Test
    fun overNominalLoadOnlyWhenMeasuredExceedsNominal() {
        val nominal = number("washingNominalLoadWeight", 7)
        assertTrue(CycleComponentChecks.isOverNominalLoad(mapOf(number("measuredLoadWeight", 8), nominal)))
        assertFalse(CycleComponentChecks.isOverNominalLoad(mapOf(number("measuredLoadWeight", 7), nominal)))
        assertFalse(CycleComponentChecks.isOverNominalLoad(mapOf(nominal)))
    }
}
