/*
 * Checks that VacuumModeResolver.findVacuumMode gives the Stretch whose name matches the trimmed
 * input, and Stretch.NotSet for an unknown name or null.
 */
package cleaning

import org.junit.Assert.assertEquals
import org.junit.Test

class VacuumModeResolverTest {

    @Test
    fun matchesTheReportedNameAfterTrimmingElseNotSet() {
        assertEquals(Stretch.FullyCharged, VacuumModeResolver.findVacuumMode(" FullyCharged "))
        assertEquals(Stretch.NotSet, VacuumModeResolver.findVacuumMode("charging"))
        assertEquals(Stretch.NotSet, VacuumModeResolver.findVacuumMode(null))
    }
}
