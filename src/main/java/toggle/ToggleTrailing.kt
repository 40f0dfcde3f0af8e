package toggle

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/**
 * The switch at the end of a settings row: [checked] where [active] (the reported state) or the
 * user's choice says so; [locked] rows cannot be switched.
 */
fun toggleTrailing(
    locked: Boolean,
    active: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
): @Composable () -> Unit = {
    Switch(checked = checked || active, onCheckedChange = onCheckedChange, enabled = !locked)
}
