package app.ui11

import androidx.compose.runtime.Composable
import app.signin.SignInState
import app.signin.SignInSnackbar

/** The snackbar host of the zone name screen: it shows the messages of [signInState]. */
@Composable
fun ZoneTopBarActions(signInState: SignInState) {
    SignInSnackbar(signInState)
}
