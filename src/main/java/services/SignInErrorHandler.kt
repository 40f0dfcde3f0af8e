package services

import androidx.compose.runtime.MutableState
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.screens2.SignInScreenState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import messages.messageOf
import noticeui.NoticeHost
import shared.AuthEvent

/**
 * What the sign-in screen (app.screens2.SignInScreen) does with the sign-in flow's reports, as the
 * sign-in error job (app.refresh.SignInErrorJob) does: a sign-in error becomes the error of the
 * password field once a password is typed, and a locked account or wrong credentials also show a
 * notice; a lockout the flow reports shows its message as a notice.
 */
class SignInErrorHandler : AuthService {

    // The notices show from the main thread, after the call that asks for them has returned.
    private val scope = MainScope()

    @Suppress("UNCHECKED_CAST")
    override fun handleSignInError(signInState: Any?, password: Any?, lockoutError: Any?, noticeHost: Any?) {
        val error = (signInState as SignInScreenState).error
        // With a blank password the field's error is left as it is.
        if ((password as MutableState<String>).value.isNotBlank()) {
            (lockoutError as MutableState<String?>).value = error
        }
        // A locked account shows its own notice text; wrong credentials show the error's text; any
        // other error shows none.
        val notice = when (error) {
            messageOf("SignIn_AccountLocked_Error") -> messageOf("SignIn_AccountLocked_Error_Snackbar")
            messageOf("Error_InvalidEmailOrPassword") -> error
            else -> null
        } ?: return
        show(noticeHost as NoticeHost, ResourceStrings.getString2(Keys.keyOf(notice)))
    }

    override fun onLockoutEvent(event: Any?, noticeHost: Any?) {
        val message = (event as AuthEvent.Lockout).message ?: return
        show(noticeHost as NoticeHost, message)
    }

    private fun show(noticeHost: NoticeHost, text: String) {
        scope.launch { noticeHost.show(text) }
    }
}
