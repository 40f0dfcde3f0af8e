/*
 * Checks ComponentLookup.matches across component kinds: an integer 3 matches the string "3" and a
 * boolean true matches "true". The reported side's third value ("INFO") does not stop a match,
 * while a differing value or name fails.
 */
package app.alerts

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ComponentLookupTest {

    @Test
    fun aReportedComponentMatchesTheExpectedStateByNameAndValueText() {
        val expected = StringComponent("Workmode", "Auto")

        assertTrue(ComponentLookup.matches(StringComponent("Workmode", "Auto", "INFO"), expected))
        assertTrue(ComponentLookup.matches(IntegerComponent("Fanspeed", 3), StringComponent("Fanspeed", "3")))
        assertTrue(ComponentLookup.matches(BooleanComponent("Ionizer", true), StringComponent("Ionizer", "true")))
        assertFalse(ComponentLookup.matches(StringComponent("Workmode", "Manual"), expected))
        assertFalse(ComponentLookup.matches(StringComponent("Fanmode", "Auto"), expected))
    }
}
