package app.result

import app.capabilities.EcpCapabilitiesStateOptions
import app.capabilities.EcpCapabilitiesSwitchProgramOption
import componentvalue.BooleanValue
import componentvalue.OptionsSelector
import componentvalue.SelectorValue
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A capability's value for its component: the current value where it is of the capability's kind,
 * else the capability's default (a state list's first step, a switch's default, off without one).
 */
class CapabilityMapperTest {

    @Test
    fun theSelectedValueWinsElseTheCapabilitysDefault() {
        val states = EcpCapabilitiesStateOptions(steps = listOf("IDLE", "RUNNING"))
        assertEquals(OptionsSelector(listOf(SelectorValue("IDLE", false), SelectorValue("RUNNING", false)), "IDLE"), CapabilityMapper.value(states, null))
        assertEquals("RUNNING", (CapabilityMapper.value(states, "RUNNING") as OptionsSelector).currentValue)

        val switch = EcpCapabilitiesSwitchProgramOption("readwrite", default = true)
        assertEquals(BooleanValue(true, true), CapabilityMapper.value(switch, "not a flag"))
        assertEquals(BooleanValue(false, true), CapabilityMapper.value(switch, false))
        assertEquals(BooleanValue(false, false), CapabilityMapper.value(EcpCapabilitiesSwitchProgramOption("readwrite"), null))
    }
}
