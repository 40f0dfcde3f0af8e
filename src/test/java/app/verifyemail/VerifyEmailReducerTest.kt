/*
 * Checks how VerifyEmailReducer.reduce maps a VerifyEmailState and an action to the next state. By
 * how the tests use them, the state's positional fields are loadProgress, e-mail, vToken, code,
 * hasError and canResend.
 */
package app.verifyemail

import app.wellbeing.reducer.Action2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The verify-email screen's state as its flow's actions change it. */
class VerifyEmailReducerTest {

    private val blank = VerifyEmailState(false, "", "", "", false, false)

    @Test
    fun aSentEmailLoadsUntilItsTokenArrives() {
        // EmailSentEvent sets the e-mail, starts loading and allows a resend.
        val sent = VerifyEmailReducer.reduce(blank, EmailSentEvent("ann@example.com"))
        assertEquals(VerifyEmailState(true, "ann@example.com", "", "", false, true), sent)

        val coded = VerifyEmailReducer.reduce(sent, VerificationCodeEvent("123456"))
        assertEquals(VerifyEmailState(true, "ann@example.com", "", "123456", false, true), coded)

        // Only the token ends loading; the code kept from the previous step stays.
        val done = VerifyEmailReducer.reduce(coded, VTokenEvent("vt-1"))
        assertEquals(VerifyEmailState(false, "ann@example.com", "vt-1", "123456", false, true), done)
    }

    @Test
    fun anEmailGivenWithoutSendingCannotBeResent() {
        val resendable = blank.copy(canResend = true)
        // A plain EmailEvent sets the e-mail and starts loading, but it turns canResend off even
        // when it was on.
        assertEquals(
            VerifyEmailState(true, "bob@example.com", "", "", false, false),
            VerifyEmailReducer.reduce(resendable, EmailEvent("bob@example.com")),
        )
    }

    @Test
    fun errorsStopLoadingAndClearingLeavesLoadingAsItIs() {
        val loading = blank.copy(loadProgress = true)
        val caught = VerifyEmailReducer.reduce(loading, ErrorCaughtEvent)
        // Both error actions raise hasError and stop loading.
        assertEquals(blank.copy(hasError = true), caught)
        assertEquals(blank.copy(hasError = true), VerifyEmailReducer.reduce(loading, ErrorEvent))

        val loadingWithError = loading.copy(hasError = true)
        // ErrorClearedEvent and LoadingStartedEvent only clear the error here and leave
        // loadProgress true, while LoadingFinishedEvent clears both the error and loading.
        assertEquals(loading, VerifyEmailReducer.reduce(loadingWithError, ErrorClearedEvent))
        assertEquals(loading, VerifyEmailReducer.reduce(loadingWithError, LoadingStartedEvent))
        assertEquals(blank, VerifyEmailReducer.reduce(loadingWithError, LoadingFinishedEvent))
    }

    @Test
    fun signingOutOrResettingEmptiesTheStateAndOtherActionsKeepIt() {
        val filled = VerifyEmailState(true, "ann@example.com", "vt", "123", true, true)
        assertEquals(blank, VerifyEmailReducer.reduce(filled, SignOutEvent))
        assertEquals(blank, VerifyEmailReducer.reduce(filled, ResetEvent))
        // An action the reducer does not handle returns the very same instance, not an equal copy.
        assertSame(filled, VerifyEmailReducer.reduce(filled, object : Action2 {}))
    }
}
