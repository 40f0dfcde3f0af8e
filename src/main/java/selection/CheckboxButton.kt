package selection

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design system's checkbox: [checked], reporting each change to [onCheckedChange] unless [disabled]. */
@Composable
fun CheckboxButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    disabled: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
) {
    Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, enabled = !disabled)
}
