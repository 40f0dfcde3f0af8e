@file:JvmMultifileClass
@file:JvmName("SnackBarHost")
package app.screens2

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

/**
 * Shows the snackbars of [hostState] as app.snackbar.AppSnackbarHost does, where a screen may
 * leave out the icon ([showIcon]) or the action button ([showAction]) that a snackbar carries.
 */
@Composable
fun SnackBarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    showIcon: Boolean = true,
    showAction: Boolean = true,
) {
    SnackbarHost(hostState, modifier) { data ->
        val visuals = data.visuals
        val icon = (visuals as? AppSnackbarVisuals)?.icon?.takeIf { showIcon }
        val isError = (visuals as? AppSnackbarVisuals)?.type == LogLevel2.ERROR
        Snackbar(
            containerColor = if (isError) MaterialTheme.colorScheme.errorContainer else SnackbarDefaults.color,
            contentColor = if (isError) MaterialTheme.colorScheme.onErrorContainer else SnackbarDefaults.contentColor,
            action = visuals.actionLabel?.takeIf { showAction }?.let { label ->
                { TextButton(onClick = { data.performAction() }) { Text(label) } }
            },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(painterResource(icon.drawable), contentDescription = icon.contentDescription)
                    Spacer(Modifier.width(12.dp))
                }
                Text(visuals.message)
            }
        }
    }
}

/**
 * The host of [state]'s snackbars (app.coroutine7.DispatchLambda kind 2): [message] is shown once
 * for each new text; an empty one shows nothing.
 */
@Composable
fun SnackBarHostContent(state: SnackBarState, message: String) = SnackBarMessageHost(state, message)
