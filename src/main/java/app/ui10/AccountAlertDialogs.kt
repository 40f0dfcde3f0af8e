package app.ui10

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.alerts2.AccountAlertState

/**
 * The payment error alert of the account's shop flow ([AccountAlertState.paymentErrorAlertDetails]),
 * while it is visible: the message [messageRes] (no text with 0) and the system's OK button, which
 * leaves the step ([navController] goes back). Nothing is drawn while the alert is hidden.
 */
@Composable
fun AccountAlertDialog(navController: NavController, messageRes: Int, state: AccountAlertState) {
    if (!state.paymentErrorAlertDetails.isVisible) return
    AlertDialog(
        onDismissRequest = { navController.popBackStack() },
        text = if (messageRes != 0) {
            { Text(stringResource(messageRes)) }
        } else {
            null
        },
        confirmButton = {
            TextButton(onClick = { navController.popBackStack() }) {
                Text(stringResource(android.R.string.ok))
            }
        },
    )
}
