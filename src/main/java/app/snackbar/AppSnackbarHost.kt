/*
 * Draws the app's snackbars on a Material 3 host. The controller overload only hands its host
 * state on to the state overload, which builds each snackbar from the visuals of the data being
 * shown. Visuals of the app's own kind can add an icon, and error colours at the error level. Any
 * other visuals still get the message, action label and close button they ask for.
 */
package app.snackbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.animation.LogLevel2
import app.messages.AppSnackbarVisuals

/** Shows the snackbars that [controller] is asked to show. */
@Composable
fun AppSnackbarHost(controller: SnackbarController, modifier: Modifier = Modifier) {
    AppSnackbarHost(controller.snackbarHostState, modifier)
}

/** Shows the snackbars of [hostState], with the icon and action that each one carries. */
@Composable
fun AppSnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    SnackbarHost(hostState, modifier) { data ->
        val visuals = data.visuals
        // Plain visuals that are not AppSnackbarVisuals give no icon, so the row below holds the
        // message alone.
        val icon = (visuals as? AppSnackbarVisuals)?.icon
        // Errors stand out in the theme's error colours; other levels use the snackbar's own.
        val isError = (visuals as? AppSnackbarVisuals)?.type == LogLevel2.ERROR
        // The action button appears only when the visuals carry a label. Pressing it ends the
        // showSnackbar call that is waiting with ActionPerformed, while the close button ends it
        // with Dismissed.
        Snackbar(
            containerColor = if (isError) MaterialTheme.colorScheme.errorContainer else SnackbarDefaults.color,
            contentColor = if (isError) MaterialTheme.colorScheme.onErrorContainer else SnackbarDefaults.contentColor,
            action = visuals.actionLabel?.let { label ->
                { TextButton(onClick = { data.performAction() }) { Text(label) } }
            },
            dismissAction = if (visuals.withDismissAction) {
                { TextButton(onClick = { data.dismiss() }) { Text("\u2715") } }
            } else {
                null
            },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(painterResource(icon.drawable), contentDescription = icon.contentDescription)
                    // The 12dp gap sits only between the icon and the text, so a message without
                    // an icon starts at the edge.
                    Spacer(Modifier.width(12.dp))
                }
                Text(visuals.message)
            }
        }
    }
}
