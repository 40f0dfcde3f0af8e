package app.widgets

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.signin.SignInState

/**
 * Shows the dialog message of [state] while there is one, titled [title]; its button ([buttonText],
 * or the system's OK) dismisses it and calls [onDismiss].
 */
@Composable
fun MessageHost(state: SignInState, onDismiss: () -> Unit, title: String?, buttonText: String?) {
    val message = state.dialogMessage.value ?: return
    val dismiss = {
        state.dialogMessage.value = null
        onDismiss()
    }
    AlertDialog(
        onDismissRequest = dismiss,
        title = title?.let { { Text(it) } },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = dismiss) { Text(buttonText ?: android.R.string.ok.let { androidx.compose.ui.res.stringResource(it) }) }
        },
    )
}
