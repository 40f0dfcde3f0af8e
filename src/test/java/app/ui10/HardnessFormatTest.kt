/*
 * Checks hardnessRangeLabel, which turns a Firmness level and a unit into a range label, and
 * toCodeValue, which reads a code from an option name.
 */
package app.ui10

import appliance.oven.Firmness
import appliance.oven.GlucoseUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/** The water-hardness range labels and the temperature codes read from option names. */
class HardnessFormatTest {

    @Test
    fun rangeLabelFollowsLevelAndUnit() {
        assertEquals("≤7", HardnessFormat.hardnessRangeLabel(Firmness.SOFT, GlucoseUnit.DH))
        assertEquals("1.4-2.5", HardnessFormat.hardnessRangeLabel(Firmness.MEDIUM, GlucoseUnit.MMOL))
        assertEquals("≥151", HardnessFormat.hardnessRangeLabel(Firmness.STEP_4, GlucoseUnit.MGL))
        // UNKNOWN has no range, so its label is empty rather than a placeholder.
        assertEquals("", HardnessFormat.hardnessRangeLabel(Firmness.UNKNOWN, GlucoseUnit.DH))
    }

    @Test
    fun codeValueIsTheTextAfterTheLastUnderscore() {
        // COLD maps to 0, not to text after an underscore; a name without an underscore, such as
        // 60, comes back whole.
        assertEquals("0", HardnessFormat.toCodeValue("COLD"))
        assertEquals("40", HardnessFormat.toCodeValue("TEMP_40"))
        assertEquals("60", HardnessFormat.toCodeValue("60"))
    }
}
