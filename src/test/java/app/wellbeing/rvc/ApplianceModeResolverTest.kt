/*
 * Checks that ApplianceModeResolver.determineMode trims surrounding spaces and matches mode names
 * case-sensitively, falling back to NotSet for a wrong-case name or null.
 */
package app.wellbeing.rvc

import org.junit.Assert.assertEquals
import org.junit.Test

class ApplianceModeResolverTest {

    @Test
    fun theModeIsMatchedOnTheTrimmedValueAndFallsBackToNotSet() {
        assertEquals(ApplianceMode.Full, ApplianceModeResolver.determineMode("Full"))
        assertEquals(ApplianceMode.NotConnected, ApplianceModeResolver.determineMode(" NotConnected "))
        assertEquals(ApplianceMode.NotSet, ApplianceModeResolver.determineMode("full"))
        assertEquals(ApplianceMode.NotSet, ApplianceModeResolver.determineMode(null))
    }
}
