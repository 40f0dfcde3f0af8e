/*
 * Shows a message as a short snackbar with no action label, suspending until it is dismissed.
 */
package app.appliance.nav2

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

suspend fun showSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    snackbarHostState.showSnackbar(message, null, SnackbarDuration.Short)
}
