package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The body of a dialog with buttons: its [title] and [description] (each left out when null), the
 * caller's [content], then one text button per [buttons] entry in order (its text upper-cased when
 * the entry says so, a progress indicator in its place while the entry is in progress).
 */
@Composable
fun ButtonDialogContent(
    title: String?,
    description: String?,
    content: @Composable () -> Unit,
    buttons: Array<out ButtonData>,
) {
    Card {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            title?.let { Text(it) }
            description?.let { Text(it) }
            content()
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
                buttons.forEach { button ->
                    if (button.progress) {
                        CircularProgressIndicator()
                    } else {
                        TextButton(onClick = button.action) {
                            Text(if (button.uppercase) button.text.uppercase() else button.text, color = button.color)
                        }
                    }
                }
            }
        }
    }
}
