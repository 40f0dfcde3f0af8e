package app.buttons

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.setup.ButtonStyle

/** A setup screen's button with [label], drawn in [style] (a text button), taking taps while [enabled]. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    label: String,
    style: ButtonStyle = ButtonStyle.TEXT,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    when (style) {
        ButtonStyle.TEXT -> TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            Text(label)
        }
    }
}
