package routes

import androidx.compose.ui.focus.FocusManager
import app.actions2.ActionViewModel
import app.connectivity2.TrackingDispatcher
import app.verifyemail.VerifyCode

/** The code form's keyboard action. */
object CredentialsForm {
    /**
     * Submits the typed [code] (for [email]): the keyboard closes (focus cleared) and the code goes
     * to the store to be verified.
     */
    fun onSubmitCredentials(
        viewModel: ActionViewModel,
        email: String,
        code: String,
        focusManager: FocusManager,
        tracking: TrackingDispatcher,
    ) {
        focusManager.clearFocus()
        viewModel.dispatch(VerifyCode(code))
    }
}
