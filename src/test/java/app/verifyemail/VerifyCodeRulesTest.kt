/*
 * Checks LoginStepResolver and VerifyEmailSlice. Error code 206001 resolves to COMPLETE_ACCOUNT,
 * whose route is complete_account_name, while 400006 resolves to a step with no route. A
 * registration stored from AccountIsMissingRequiredFields is kept alongside the vToken until
 * SignOutEvent clears the registration and empties the e-mail.
 */
package app.verifyemail

import app.account2.AccountIsMissingRequiredFields
import app.screens2.LoginStep
import app.screens2.LoginStepResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the e-mail code step rests on: where a refused code login leads, and how long a pending registration is kept. */
class VerifyCodeRulesTest {

    @Test
    fun pendingRegistrationLeadsToTheAccountNameAndOtherRefusalsStay() {
        assertEquals(LoginStep.COMPLETE_ACCOUNT, LoginStepResolver.resolve(206001, null))
        assertEquals("complete_account_name", LoginStepResolver.routeOf(LoginStepResolver.resolve(206001, null).name))
        assertNull(LoginStepResolver.routeOf(LoginStepResolver.resolve(400006, null).name))
    }

    @Test
    fun aPendingRegistrationIsDroppedWhenTheFlowStartsOver() {
        // The slice keeps its state between reduce calls, so the e-mail, token and registration
        // build up step by step.
        VerifyEmailSlice.reduce(EmailEvent("nora.lind@example.com"))
        VerifyEmailSlice.reduce(VTokenEvent("token-1"))
        VerifyEmailSlice.reduce(AccountIsMissingRequiredFields("reg-1", listOf("profile.firstName"), ArrayList<Any>(), null))
        assertEquals("reg-1", VerifyEmailSlice.registration?.regToken)
        assertEquals("token-1", VerifyEmailSlice.state.vToken)
        VerifyEmailSlice.reduce(SignOutEvent)
        assertNull(VerifyEmailSlice.registration)
        assertEquals("", VerifyEmailSlice.state.email)
    }
}
