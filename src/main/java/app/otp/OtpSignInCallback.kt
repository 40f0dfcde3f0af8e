package app.otp

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.verifyemail.EmailEvent

/**
 * The "sign in with a code" link of SignInContent's password form (kind 7): as
 * app.screens2.AppNavigation.navigateToEmailOtp, the address goes to the store ([EmailEvent]) and
 * the code step is asked for, here through the form's [onEvent] (its route, "sign_in_email_otp").
 * [state] is the form state it was built with.
 */
class OtpSignInCallback(
    private val onEvent: (Any?) -> Unit,
    private val email: String,
    private val viewModel: ActionViewModel,
    val state: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.store.dispatch(EmailEvent(email))
        onEvent.invoke("sign_in_email_otp")
    }
}
