package controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import labels.LabelStyle

/**
 * A checkbox with its [text] beside it in the [labelStyle]; tapping the row or the box reports the
 * new state to [onCheckedChange] unless [disabled].
 */
@Composable
fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    text: String,
    labelStyle: LabelStyle = LabelStyle.CONTROL,
    checked: Boolean,
    disabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier.toggleable(value = checked, enabled = !disabled, role = Role.Checkbox, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = null, enabled = !disabled)
        Text(
            text,
            style = when (labelStyle) {
                LabelStyle.CONTROL -> MaterialTheme.typography.bodyLarge
            },
        )
    }
}
