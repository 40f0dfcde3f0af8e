/*
 * Checks both directions of UnitAbbreviations. abbreviate gives the upper-case three-letter form
 * of a full day name, or an empty string otherwise. expand gives the upper-case full name, or
 * null.
 */
package app.device

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Day names and their three-letter schedule forms, matched without regard to case. */
class UnitAbbreviationsTest {

    @Test
    fun aFullNameIsCutToThreeLettersAndAnUnknownOneToNothing() {
        assertEquals("MON", UnitAbbreviations.abbreviate("Monday"))
        assertEquals("SUN", UnitAbbreviations.abbreviate("SUNDAY"))
        assertEquals("", UnitAbbreviations.abbreviate("Mon"))
    }

    @Test
    fun anAbbreviationIsExpandedAndAnUnknownOneGivesNull() {
        assertEquals("THURSDAY", UnitAbbreviations.expand("thu"))
        assertEquals("SATURDAY", UnitAbbreviations.expand("SAT"))
        assertNull(UnitAbbreviations.expand("XYZ"))
    }
}
