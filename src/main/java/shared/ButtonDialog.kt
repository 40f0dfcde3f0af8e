package shared

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui.components2.ButtonData

/**
 * A dialog shown while [visible]: [title], [text] and [content] above one button per entry of
 * [buttons] (each calls its action); dismissing it calls [onDismiss].
 */
@Composable
fun ButtonDialog(
    visible: Boolean,
    title: String,
    text: String,
    buttons: Array<ButtonData>,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            buttons.forEach { button ->
                TextButton(onClick = button.action) {
                    Text(if (button.uppercase) button.text.uppercase() else button.text, color = button.color)
                }
            }
        },
        title = { Text(title) },
        text = {
            Column {
                Text(text)
                content()
            }
        },
    )
}
