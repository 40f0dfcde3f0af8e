package app.verifyemail

import com.ixretra.oneapp.android.common.pages.secure.SecureActivity
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import gigya.sdk.GigyaStandIn
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.CloudStandIn

/**
 * Signing up with the e-mail code from the landing page (MainActivity, the cloud's stand-in seeded
 * with stubs/cloud/sample.json): the e-mail step has a code sent to a new address, the code step
 * hands the code to the program's check (HandleVerifyCode), which leads a new address to the account
 * name; the name completes the account, and the new account is signed in (SecureActivity opens);
 * signed out, it signs in again with a new code.
 * A wrong code shows the check's warning on the code step.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class SignInWithCodeFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun newAddressSignsUpWithTheCodeAndItsNameAndThenSignsInWithItsCode() {
        val email = "nora.lind@example.com"
        val main = codeStep(email)
        AppDriver.type(main, "SignInEmailOtpView", sentCode(email))
        AppDriver.click(main, "Continue_Button")
        assertTrue(AppDriver.screenTexts(main).toString(), AppDriver.waitForText(main, "CompleteAccountNameView"))
        AppDriver.type(main, "", "Nora")
        AppDriver.click(main, "Continue_Button")
        assertTrue(opensSecureActivity(main))
        assertEquals(1, cloud.server.receivedAt("/authorize").size)

        // Signed out, the new account signs in with a new code, without the name step.
        val store = GlobalContext.get().get<FlowViewModel>()
        store.dispatch(SignOutEvent)
        AppDriver.settle { !(store.getState() as AppState).coreState.authState.userIsAuthenticated }
        val again = codeStep(email)
        AppDriver.type(again, "SignInEmailOtpView", sentCode(email))
        AppDriver.click(again, "Continue_Button")
        assertTrue(opensSecureActivity(again))
        assertEquals(2, cloud.server.receivedAt("/authorize").size)
    }

    @Test
    fun wrongCodeShowsTheWarning() {
        val main = codeStep(AppDriver.EMAIL)
        val wrong = if (sentCode(AppDriver.EMAIL) == "100000") "100001" else "100000"
        AppDriver.type(main, "SignInEmailOtpView", wrong)
        AppDriver.click(main, "Continue_Button")
        assertTrue(AppDriver.screenTexts(main).toString(), AppDriver.waitForText(main, "CreateAccount_VerifyEmail_InvalidCode_Error"))
        assertTrue(cloud.server.receivedAt("/authorize").isEmpty())
    }

    /** From the landing page: the e-mail step with [email], on to the code step. */
    private fun codeStep(email: String): android.app.Activity {
        val main = AppDriver.launch()
        AppDriver.click(main, "Login_ContinueWithEmail_Button")
        AppDriver.type(main, "AccountManagement_Email_Placeholder", email)
        AppDriver.click(main, "SignInWithEmailOtp_Button")
        AppDriver.settle { GigyaStandIn.sentCodes.any { it.email == email } }
        return main
    }

    /** Whether [activity] starts SecureActivity (within 30 seconds). */
    private fun opensSecureActivity(activity: android.app.Activity): Boolean {
        var started: android.content.Intent? = null
        AppDriver.settle(30_000) { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        return started?.component?.className == SecureActivity::class.java.name
    }

    /** The code the e-mail to [email] holds. */
    private fun sentCode(email: String): String = GigyaStandIn.sentCodes.last { it.email == email }.code
}
