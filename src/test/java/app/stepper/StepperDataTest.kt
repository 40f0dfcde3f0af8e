/*
 * Checks how StepperData snaps a requested value and sets its control flags. Every stepper has the
 * valid values 10, 20 and 30, and one helper builds it so each case changes only the current value
 * and the read-only flag.
 */
package app.stepper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the stepper clamps and snaps a requested value to its valid values. */
class StepperDataTest {

    private fun stepper(value: Int, readonly: Boolean = false) =
        StepperData(value = value, validValues = listOf(10, 20, 30), isReadonly = readonly, isPowerOff = false, valueFormatter = { "$it%" })

    @Test
    fun snapsInTheDirectionOfTravelAndClampsToTheEnds() {
        val s = stepper(20)
        // From the current 20, the lower 15 goes to 10 and the higher 25 goes to 30. Both move
        // away from 20, not to the nearer value.
        assertEquals(10, s.snapToValidValue(15))
        assertEquals(30, s.snapToValidValue(25))
        assertEquals(20, s.snapToValidValue(20))
        // Values outside 10..30 clamp to the nearest end.
        assertEquals(10, s.snapToValidValue(-5))
        assertEquals(30, s.snapToValidValue(99))
    }

    @Test
    fun endsAndReadOnlyLimitTheControls() {
        assertFalse(stepper(10).canDecrease)
        assertTrue(stepper(10).canIncrease)
        assertFalse(stepper(30).canIncrease)
        assertEquals("20%", stepper(20).displayText)
        // Read-only shows a dash instead of the formatted "20%".
        assertEquals("-", stepper(20, readonly = true).displayText)
    }
}
