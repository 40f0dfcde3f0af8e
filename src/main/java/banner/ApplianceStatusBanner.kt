package banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.snackbar.SnackbarController

/**
 * The status banner of an appliance screen: while the appliance is offline, or its remote control
 * is off, the screen's snackbar shows [title] and [subtitle]; otherwise the snackbar is taken away.
 */
@Composable
fun ApplianceStatusBanner(
    title: String?,
    subtitle: String?,
    isRemoteEnabled: Boolean,
    isOffline: Boolean,
    snackbarController: SnackbarController,
) {
    LaunchedEffect(title, subtitle, isRemoteEnabled, isOffline) {
        val text = listOfNotNull(title, subtitle).filter { it.isNotBlank() }.joinToString("\n")
        if ((isOffline || !isRemoteEnabled) && text.isNotEmpty()) {
            snackbarController.snackbarHostState.showSnackbar(text)
        } else {
            snackbarController.dismissSnackbar()
        }
    }
}
