package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A checkbox with its [label], [checked] or not; each change goes to [onCheckedChange]. */
@Composable
fun LabeledCheckbox(
    modifier: Modifier,
    checked: Boolean,
    label: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    controls.LabeledCheckbox(
        modifier = modifier,
        text = label,
        checked = checked,
        disabled = false,
        onCheckedChange = onCheckedChange,
    )
}
