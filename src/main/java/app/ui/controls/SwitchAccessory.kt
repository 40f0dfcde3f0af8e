package app.ui.controls

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/** The switch at the end of a setting row: [checked], switchable where [enabled]. */
class SwitchAccessory(val checked: Boolean, val enabled: Boolean, val onCheckedChange: (Boolean) -> Unit) {
    /** Draws the switch. */
    @Composable
    fun Content() {
        Switch(checked = checked, enabled = enabled, onCheckedChange = onCheckedChange)
    }
}
