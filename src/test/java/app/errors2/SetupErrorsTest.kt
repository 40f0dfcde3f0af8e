/*
 * Checks PairingError and TimeoutError: the reason and code each one reports, and that toResult
 * wraps the error itself in an ErrorResult.
 */
package app.errors2

import app.setup2.ErrorResult
import app.ui11.ViewHelpers2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The setup flow's errors: the reason and code each one reports, and the flow action it becomes. */
class SetupErrorsTest {

    @Test
    fun pairingErrorsReportTheirVariantsReasonAndCode() {
        // Variants 0, 1 and 2 give G001, G002 and G003. The out-of-range -1 falls to the same
        // reason and code as 2.
        val reported = listOf(0, 1, 2, -1).map { PairingError(it).let { e -> e.reason to e.errorCode } }
        assertEquals(
            listOf("DECLINE_PAIRING" to "G001", "NO_APPLIANCE_NETWORK" to "G002", "NO_WIFI_NETWORK_FOUND" to "G003", "NO_WIFI_NETWORK_FOUND" to "G003"),
            reported,
        )
        val e = PairingError(1)
        assertEquals(ErrorResult(e), e.toResult())
        assertNull(e.cause)
    }

    @Test
    fun aTimeoutCodeStartsWithTheScreensLabel() {
        val screen = object : ViewHelpers2() { override fun getLabel() = "AB" }
        val e = TimeoutError(screen)
        assertEquals("TIMEOUT", e.reason)
        // The timeout code is the screen label AB followed by W007.
        assertEquals("ABW007", e.errorCode)
        assertEquals(e, (e.toResult() as ErrorResult).error)
    }
}
