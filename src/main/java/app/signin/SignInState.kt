package app.signin

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The messages of the sign-in screen: short ones in its snackbar ([showMessage]) and the one a
 * dialog shows until it is dismissed ([dialogMessage]).
 */
class SignInState(
    val hostState: SnackbarHostState,
    private val scope: CoroutineScope,
) {
    val dialogMessage: MutableState<String?> = mutableStateOf(null)

    fun showMessage(message: String) {
        scope.launch { hostState.showSnackbar(message) }
    }

    fun showDialog(message: String) {
        dialogMessage.value = message
    }
}

/** The sign-in screen's [SignInState], kept across recompositions. */
@Composable
fun rememberSignInState(): SignInState {
    val scope = rememberCoroutineScope()
    val hostState = remember { SnackbarHostState() }
    return remember(hostState, scope) { SignInState(hostState, scope) }
}

/** The sign-in screen's snackbar. */
@Composable
fun SignInSnackbar(state: SignInState) {
    SnackbarHost(state.hostState)
}
