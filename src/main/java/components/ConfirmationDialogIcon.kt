package components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The confirmation dialog with an optional [icon] (a drawable id) over its [title] and [text]:
 * [confirmText] runs [onConfirm], [dismissText] runs [onDismiss], as does tapping outside it
 * (the error dialog of app.screens2.ConsentScreens).
 */
@Composable
fun ConfirmationDialog(
    title: String,
    text: String,
    icon: Int?,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = icon?.let { { Icon(painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp)) } },
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
    )
}
