/*
 * Checks how PelrovoTankStateComponent reads an option's text value as a PelrovoCommand and how
 * toggle flips it. A minimal local option supplies the values.
 */
package app.lanvovio

import appliance.ApplianceOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PelrovoTankStateComponentTest {

    /**
     * The option is always enabled, has no remote codes, and withValue returns a fresh Option.
     */
    private class Option(override val value: String?) : ApplianceOption {
        override fun isEnabled() = true
        override fun remoteCodes() = emptyList<String>()
        override fun withValue(value: String?): ApplianceOption = Option(value)
    }

    @Test
    fun toggleFlipsWithinPairAndUnknownReadsOff() {
        val on = PelrovoTankStateComponent(Option("PELROVO_LINK_ON"))
        assertTrue(on.isOn)
        // toggle returns a new component. The LINK_ON value flips to LINK_OFF, not to the plain
        // OFF.
        val off = on.toggle()
        assertEquals(PelrovoCommand.LINK_OFF, off.state)
        assertFalse(off.isOn)
        assertEquals(PelrovoCommand.OFF, PelrovoTankStateComponent(Option("SOMETHING_ELSE")).state)
        // An unrecognised value reads as OFF, and toggling it still reads OFF.
        assertEquals(PelrovoCommand.OFF, PelrovoTankStateComponent(Option("SOMETHING_ELSE")).toggle().state)
    }
}
