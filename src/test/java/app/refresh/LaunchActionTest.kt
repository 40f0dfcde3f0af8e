package app.refresh

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.verifyemail.VerifyEmailAction
import app.verifyemail.VerifyEmailSuccess
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ActionViewModelRule

/**
 * The e-mail verification buttons' callback (and the SendNameEvent / SendFlagEvent coroutines it
 * launches): the argument order picks the event sent to the app's store through the view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchActionTest {

    @get:Rule
    val actions = ActionViewModelRule()

    @Test
    fun viewModelBeforeStateSendsTheTypedAddress() {
        val email = mutableStateOf("ann@example.com")
        assertEquals(VerifyEmailAction("ann@example.com"), actions.eventOf {
            LaunchAction(this, actions.viewModel, email).invoke()
        })
    }

    @Test
    fun stateBeforeViewModelRaisesTheFlagAndReportsSuccess() {
        val verified = mutableStateOf(false)
        assertEquals(VerifyEmailSuccess, actions.eventOf {
            LaunchAction(this, verified, actions.viewModel).invoke()
        })
        assertEquals(true, verified.value)
    }
}
