package app.setup2

import org.junit.Assert.assertEquals
import org.junit.Test

/** Saving an appliance's name during setup: the log tells only whether a name was given. */
class SaveApplianceNameTest {

    @Test
    fun theLogNeverHoldsTheNameItself() {
        val line = SaveApplianceName("Kitchen oven").logEvents().single()
        assertEquals("Appliance named: Not empty", line.message)
    }

    @Test
    fun anEmptyNameIsLoggedAsEmpty() {
        assertEquals("Appliance named: Empty", SaveApplianceName("").logEvents().single().message)
    }
}
