/*
 * Renders the sign-in screen under Robolectric and exercises the AuthService held in Koin through
 * its handleSignInError method. The key store provider is installed in the constructor, and Koin
 * is stopped after each test, so each test's app starts Koin afresh. The second test calls the
 * handler twice. An ordinary error leaves both the lockout state and the notice host empty. A
 * locked-account error sets the lockout state and shows a snackbar.
 */
package services

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import app.screens2.SignInScreen
import app.screens2.SignInScreenState
import noticeui.NoticeHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests
import testsupport.ComposeUiTest

/** The sign-in screen's handling of sign-in errors, as OneApp's Koin gives it to the screen. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
class SignInErrorHandlerTest {

    /**
     * Running in the constructor puts the provider in place before any rule or test method runs.
     */
    init {
        AndroidKeyStoreForTests.install()
    }

    @get:Rule
    val composeRule = createComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun theSignInScreenShowsWithItsErrorHandler() {
        composeRule.setContent {
            SignInScreen(
                navController = rememberNavController(), onResetPassword = {}, onVerifyEmail = {},
                onSignInWithEmailOtp = {}, onCompleteAccountNeeded = {}, onClose = {},
            )
        }
        // Finding the node by its text confirms that the screen composed at all.
        composeRule.onNodeWithText("Close_Button").assertExists()
    }

    @Test
    fun aLockedAccountMarksThePasswordAndShowsItsNoticeOtherErrorsNone() {
        // The handler comes from GlobalContext, which the app Robolectric creates for the test has
        // already started, because the test registers nothing itself.
        val handler = GlobalContext.get().get<AuthService>()
        val lockout = mutableStateOf<String?>(null)
        val host = NoticeHost(SnackbarHostState())

        handler.handleSignInError(SignInScreenState(error = "Other_Error"), mutableStateOf(""), lockout, host)
        // Idling the main looper lets work posted by handleSignInError, such as showing the
        // snackbar, run before the asserts.
        ShadowLooper.idleMainLooper()
        assertNull(lockout.value)
        assertNull(host.hostState.currentSnackbarData)

        // The password state holds "pw" here, but only the lockout value and the notice are
        // checked.
        handler.handleSignInError(SignInScreenState(error = "SignIn_AccountLocked_Error"), mutableStateOf("pw"), lockout, host)
        ShadowLooper.idleMainLooper()
        assertEquals("SignIn_AccountLocked_Error", lockout.value)
        assertEquals("SignIn_AccountLocked_Error_Snackbar", host.hostState.currentSnackbarData?.visuals?.message)
    }
}
