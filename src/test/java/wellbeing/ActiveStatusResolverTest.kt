/*
 * Checks ActiveStatusResolver.resolveStatus, which takes a purifier's alert list and one
 * PurifierErrorCode and answers Active or InActive.
 */
package wellbeing

import org.junit.Assert.assertEquals
import org.junit.Test

/** Whether a purifier's reported alerts make one of its error codes active. */
class ActiveStatusResolverTest {

    /**
     * errorCode defaults to "none", so an alert matches on its code unless a test passes an
     * errorCode.
     */
    private fun alert(code: String?, errorCode: String = "none") = WellbeingDehumidifierAlertEntity(errorCode = errorCode, code = code)

    @Test
    fun anAlertMatchesByItsCodeOrElseItsErrorCode() {
        assertEquals(ConnectionStatus2.Active, ActiveStatusResolver.resolveStatus(listOf(alert("AS")), PurifierErrorCode.AS))
        // With code null, the errorCode "3" is matched, which makes E3 Active.
        assertEquals(ConnectionStatus2.Active, ActiveStatusResolver.resolveStatus(listOf(alert(null, "3")), PurifierErrorCode.E3))
        // A set code hides the errorCode.
        assertEquals(ConnectionStatus2.InActive, ActiveStatusResolver.resolveStatus(listOf(alert("ES", "AS")), PurifierErrorCode.AS))
    }

    @Test
    fun noAlertsAreInactiveAndUnknownErrorCatchesUnlistedCodes() {
        // A null alert list gives InActive.
        assertEquals(ConnectionStatus2.InActive, ActiveStatusResolver.resolveStatus(null, PurifierErrorCode.AS))
        // "X9" is a code that none of the listed codes matches, so UnknownError is Active. With
        // the listed "AS" it stays InActive.
        assertEquals(ConnectionStatus2.Active, ActiveStatusResolver.resolveStatus(listOf(alert("X9")), PurifierErrorCode.UnknownError))
        assertEquals(ConnectionStatus2.InActive, ActiveStatusResolver.resolveStatus(listOf(alert("AS")), PurifierErrorCode.UnknownError))
    }
}
