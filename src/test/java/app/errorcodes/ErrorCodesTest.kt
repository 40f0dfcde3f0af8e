package app.errorcodes

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The appliance fault-code check: a reported text matches when it holds a known code, in any case. */
class ErrorCodesTest {

    @Test
    fun aReportedTextMatchesWhenItHoldsAKnownCodeInAnyCase() {
        assertTrue("alert: ckg_zone_sw_error_e011 on zone 1".containsAnyIgnoreCase(knownErrorCodes))
        assertTrue("KNOB_ERROR_E951".containsAnyIgnoreCase(knownErrorCodes))
        assertFalse("KNOB_ERROR_E952".containsAnyIgnoreCase(knownErrorCodes))
    }

    @Test
    fun wifiCodesAreNotApplianceFaultsAndAnEmptyListMatchesNothing() {
        assertFalse("WI-FI_FAIL_E141".containsAnyIgnoreCase(knownErrorCodes))
        assertTrue("wi-fi_fail_e181".containsAnyIgnoreCase(wifiErrorCodes))
        assertFalse("KNOB_ERROR_E951".containsAnyIgnoreCase(emptyList()))
    }
}
