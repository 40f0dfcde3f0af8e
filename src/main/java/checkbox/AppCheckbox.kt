package checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's checkbox (app.controls.AppCheckbox) in the argument order the checkout sheet calls it:
 * drawn with [modifier], tappable while [enabled], ticked when [checked], telling
 * [onCheckedChange] of a tap.
 */
@Composable
fun AppCheckbox(
    modifier: Modifier,
    enabled: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    app.controls.AppCheckbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
    )
}
