/*
 * Applies a sign-in error from state: stores its key in errorState unless the email field is
 * blank, and shows a warning snackbar for two known error keys.
 */
package app.refresh

import app.snackbar.SnackbarController
import app.api.Keys
import app.api.TextKey
import core.TextResolver
import app.connectivity2.getString2
import app.animation.LogLevel2
import androidx.compose.runtime.MutableState
import j8.SignInState
import kotlinx.coroutines.CoroutineScope

class SignInErrorJob(
    val state: SignInState,
    val emailField: MutableState<String>,
    val errorState: MutableState<TextKey?>,
    val snackbar: SnackbarController,
    val errorMessages: TextResolver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With a blank email, errorState keeps the value it already holds.
        if (emailField.value.isBlank()) {
            errorState.value = errorState.value
        } else {
            errorState.value = state.errorKey
        }
        // A locked account uses its own snackbar key, an invalid email or password reuses the
        // error key, and any other value shows nothing.
        val snack = when (state.errorKey) {
            Keys.keyOf("SignIn_AccountLocked_Error") -> Keys.keyOf("SignIn_AccountLocked_Error_Snackbar")
            Keys.keyOf("Error_InvalidEmailOrPassword") -> state.errorKey
            else -> null
        }
        snack?.let { snackbar.showSnackbar(LogLevel2.WARNING, errorMessages.getString2(it)) }
    }
}
