/*
 * Calls StateReducer.reduce directly on WellbeingAcState values built by position. In these tests
 * the second and third flags behave as the dry and heat mode "has used" flags.
 */
package app.appliance32

import app.wellbeing.reducer.Action2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The air conditioner's "has used" flags and the actions that change them. */
class StateReducerTest {

    /**
     * First flag true, both mode flags false, so each set action's effect shows as one flipped
     * flag.
     */
    private val fresh = WellbeingAcState(true, false, false)

    @Test
    fun setActionsMarkTheirModeAsUsedAndKeepProgress() {
        assertEquals(WellbeingAcState(true, true, false), StateReducer.reduce(fresh, SetHasUsedDryMode("a1")))
        assertEquals(WellbeingAcState(true, false, true), StateReducer.reduce(fresh, SetHasUsedHeatMode("a1")))
    }

    @Test
    fun updateActionsSetTheFlagToTheirValue() {
        val used = WellbeingAcState(false, true, true)
        assertEquals(WellbeingAcState(false, false, true), StateReducer.reduce(used, UpdateHasUsedDryMode(false)))
        assertEquals(WellbeingAcState(false, true, false), StateReducer.reduce(used, UpdateHasUsedHeatMode(false)))
    }

    @Test
    fun otherActionsLeaveTheSameState() {
        // An anonymous Action2 that the reducer does not handle must come back as the same
        // instance, not an equal copy.
        assertSame(fresh, StateReducer.reduce(fresh, object : Action2 {}))
    }
}
