package auth.signin

import androidx.compose.runtime.Composable
import app.snackbar.SnackbarController
import app.snackbar.rememberSnackbarController

/**
 * What the screens ask of the sign-in client factory under this name. So far: the snackbar
 * controller that a screen remembers for its messages (the screens pass it to AppSnackbarHost
 * and call showSnackbar/showSnackbarWithDefaults on it).
 */
object SignInClientFactory {
    /** The screen's snackbar controller, remembered across recompositions. */
    @Composable
    fun rememberSignInState(): SnackbarController = rememberSnackbarController()
}
