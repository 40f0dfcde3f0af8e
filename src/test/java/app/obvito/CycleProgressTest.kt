package app.obvito

import appliance.state.MelroZa
import org.junit.Assert.assertEquals
import org.junit.Test

/** How far a wash cycle has come, from the time left and the cycle's total time. */
class CycleProgressTest {

    @Test
    fun givesTheElapsedShareOfTheCycleInWholePercent() {
        assertEquals(75, CycleProgress(30, 120, MelroZa.Running).progressPercent)
        assertEquals(0, CycleProgress(120, 120, MelroZa.Running).progressPercent)
        assertEquals(100, CycleProgress(0, 120, MelroZa.Running).progressPercent)
        // A third left: 66.66... is cut to 66, not rounded.
        assertEquals(66, CycleProgress(40, 120, MelroZa.Running).progressPercent)
    }
}
