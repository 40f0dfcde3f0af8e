package app.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/**
 * Hands each message of [messages] (with whether it is an error, from [errors]) to [showSnackBar]
 * while the screen is shown; with no message flow there is nothing to hand on.
 */
@Composable
fun SnackBarHandler(showSnackBar: (String, Boolean) -> Unit, messages: Flow<String>?, errors: Flow<String>?) {
    LaunchedEffect(messages) {
        messages?.collect { showSnackBar(it, false) }
    }
    LaunchedEffect(errors) {
        errors?.collect { showSnackBar(it, true) }
    }
}
