/*
 * Draws snackbars whose look is set by the host's caller, not by each message. The isError flag
 * picks the colours and the icon for every snackbar on this host alike. The close button exists
 * only when onDismiss is given. Pressing it runs onDismiss instead of dismissing the snackbar
 * data. Its text is the message's action label, or a cross when the message has none.
 */
package app.snackbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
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
import androidx.compose.ui.unit.dp
import notices.SnackbarKind

/**
 * A snackbar host of one [kind] of message: error colours where [isError], an icon before the text
 * where [showIcon] (a warning for errors, information otherwise), and a close button where
 * [onDismiss] is given.
 */
@Composable
fun AppSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    isError: Boolean,
    kind: SnackbarKind = SnackbarKind.Default,
    showIcon: Boolean = false,
    onDismiss: (() -> Unit)? = null,
) {
    SnackbarHost(hostState, modifier) { data ->
        Snackbar(
            containerColor = if (isError) MaterialTheme.colorScheme.errorContainer else SnackbarDefaults.color,
            contentColor = if (isError) MaterialTheme.colorScheme.onErrorContainer else SnackbarDefaults.contentColor,
            action = onDismiss?.let { dismiss ->
                {
                    // The button calls onDismiss directly, so whether the snackbar leaves depends
                    // on what that handler does. A caller waiting on showSnackbar gets no
                    // ActionPerformed from this press.
                    TextButton(onClick = dismiss) { Text(data.visuals.actionLabel ?: "✕") }
                }
            },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (showIcon) {
                    // The icon has no content description, so accessibility services read only the
                    // message text.
                    Icon(
                        imageVector = if (isError) Icons.Filled.Warning else Icons.Filled.Info,
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp),
                    )
                }
                Text(data.visuals.message)
            }
        }
    }
}
