package app.ui11

import appliance.rules.ApplianceStateRules
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import componentvalue.Text
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The names some start/stop commands are sent under in some appliance states (the mapping every
 * appliance's command rules inherit), through a washer's rules as the laundry state updater builds them.
 */
class ApplianceCommandMapperTest {

    private val washer = ApplianceStateRules(variant = 0)

    private fun inState(state: String): Map<OptionKey, EcpApplianceComponent> =
        mapOf(OptionKey.ApplianceState to EcpApplianceComponent(OptionKey.ApplianceState.key, Text(state)))

    @Test
    fun pausingADelayedStartCancelsItAndStoppingAtTheEndStartsANewProgram() {
        assertEquals("CANCELSCHEDULE", washer.remapCommand("PAUSE", inState("DELAYED_START")))
        assertEquals("PAUSE", washer.remapCommand("PAUSE", inState("RUNNING")))
        assertEquals("NEWPROGRAM", washer.remapCommand("STOPRESET", inState("END_OF_CYCLE")))
        assertEquals("STOPRESET", washer.remapCommand("STOPRESET", inState("DELAYED_START")))
        assertEquals("START", washer.remapCommand("START", inState("END_OF_CYCLE")))
    }
}
