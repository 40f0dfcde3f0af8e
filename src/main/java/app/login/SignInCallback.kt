package app.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.actions2.ActionViewModel
import app.connectivity2.FeatureToggleManager
import credentials.SignInSubmitted

/**
 * The sign-in button of SignInContent's password form (kind 19): the keyboard closes and the store
 * signs in with [email] and the password that [password] holds ([SignInSubmitted], as
 * app.screens2's SignInPasswordView). [toggles] are the feature flags the form was built with.
 */
class SignInCallback(
    private val email: String,
    private val viewModel: ActionViewModel,
    private val focusManager: FocusManager,
    val toggles: FeatureToggleManager,
    private val password: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        viewModel.onAction(SignInSubmitted(email, password.value as? String ?: ""))
    }
}
