package app.care.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.actions2.ActionViewModel
import auth.resetpassword.ResetPassword

/**
 * A click action of an account form, the kind picking which. Kind 20, the
 * reset-password form's send button: closes the keyboard focus, then asks for a password reset of
 * the typed [email] (as app.screens2's sendResetEmail does).
 */
class CareViewModelAction(
    val viewModel: ActionViewModel,
    val focus: FocusManager,
    val email: MutableState<String>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20 -> {
                focus.clearFocus()
                viewModel.dispatch(ResetPassword(email.value))
            }
            else -> Unit
        }
    }
}
