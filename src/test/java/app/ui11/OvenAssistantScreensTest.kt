/*
 * Reads cycle phase, sub-phase and the network setting from a capability map through extension
 * functions, each falling back to a fixed default when the key is absent or its value does not
 * match.
 */
package app.ui11

import capabilities.Capability
import cycle.CycleSubPhase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import program.CyclePhase

/** What a washer's or dryer's capabilities tell the laundry screens: the cycle phase and sub-phase, and the network setting. */
class OvenAssistantScreensTest {

    @Test
    fun readsTheCyclePhasesAndFallsBackToUnavailable() {
        assertEquals(CyclePhase.SPIN, mapOf("cyclePhase" to Capability("SPIN")).cyclePhase())
        // Only an exact enum name matches; "SPINNING" is not read as SPIN.
        assertEquals(CyclePhase.UNAVAILABLE, mapOf("cyclePhase" to Capability("SPINNING")).cyclePhase())
        // A number where text is expected, or no entry at all, also gives UNAVAILABLE.
        assertEquals(CyclePhase.UNAVAILABLE, mapOf("cyclePhase" to Capability(3)).cyclePhase())
        assertEquals(CyclePhase.UNAVAILABLE, emptyMap<String, Capability>().cyclePhase())
        assertEquals(CycleSubPhase.RINSEHOLD, mapOf("cycleSubPhase" to Capability(CycleSubPhase.RINSEHOLD.key)).cycleSubPhase())
        assertEquals(CycleSubPhase.UNAVAILABLE, mapOf("cycleSubPhase" to Capability("")).cycleSubPhase())
    }

    @Test
    fun theNetworkStaysOnOnlyForTheOnValue() {
        assertTrue(mapOf("networkInterfaceAlwaysOn" to Capability("ON")).isNetworkAlwaysOn())
        // Only the string "ON" counts; a Boolean true does not.
        assertFalse(mapOf("networkInterfaceAlwaysOn" to Capability(true)).isNetworkAlwaysOn())
        assertFalse(emptyMap<String, Capability>().isNetworkAlwaysOn())
    }
}
