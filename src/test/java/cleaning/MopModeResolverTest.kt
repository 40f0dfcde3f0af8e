/*
 * Checks MopModeResolver.findMopMode, which trims the reported string and then matches it exactly.
 * Null, an unknown value or a differently cased one gives MopMode.NotSet, not an error.
 */
package cleaning

import org.junit.Assert.assertEquals
import org.junit.Test

/** How the mop mode a robot reports is read. */
class MopModeResolverTest {

    @Test
    fun matchesTheReportedValueAfterTrimming() {
        assertEquals(MopMode.EdgeClean, MopModeResolver.findMopMode(" edgeClean "))
        assertEquals(MopMode.ReturnToCharger, MopModeResolver.findMopMode("returnToCharger"))
    }

    @Test
    fun caseMattersAndMissingOrUnknownIsNotSet() {
        // The upper-case form fails, so case matters even after trimming.
        assertEquals(MopMode.NotSet, MopModeResolver.findMopMode("EDGECLEAN"))
        assertEquals(MopMode.NotSet, MopModeResolver.findMopMode("spiral"))
        assertEquals(MopMode.NotSet, MopModeResolver.findMopMode(null))
    }
}
