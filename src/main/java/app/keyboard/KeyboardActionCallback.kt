package app.keyboard

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.actions2.ActionViewModel
import app.connectivity2.FeatureToggleManager
import app.login.SignInCallback

/**
 * The keyboard's Done on SignInContent's password field (kind 17): it signs in as the sign-in
 * button does ([SignInCallback]).
 */
class KeyboardActionCallback(
    viewModel: ActionViewModel,
    email: String,
    focusManager: FocusManager,
    toggles: FeatureToggleManager,
    password: MutableState<*>,
    val kind: Int,
) : (KeyboardActionScope) -> Unit {
    private val signIn = SignInCallback(email, viewModel, focusManager, toggles, password, kind)

    override fun invoke(scope: KeyboardActionScope) = signIn()
}
