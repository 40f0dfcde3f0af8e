package app.ui.widgets

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import models.ListItemHints

/**
 * The trailing widget of a list item with [hints] ([ListItemLambda] is the
 * list item row's lambda of another shape): a button labelled [string] that runs
 * [buttonClickedAction], which taps only reach while [enabled].
 */
class ListItemLambda2(
    @JvmField val hints: ListItemHints,
    @JvmField val enabled: Boolean,
    @JvmField val string: String?,
    @JvmField val buttonClickedAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = buttonClickedAction, enabled = enabled) {
            Text(text = string.orEmpty())
        }
    }
}
