package app.wrapper

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.ui.ContentSlot

/** A switch at the end of a list row: [checked], switchable where [enabled]. */
class SwitchAccessory(
    val checked: Boolean,
    val enabled: Boolean,
    val modifier: Modifier?,
    val onCheckedChange: (Boolean) -> Unit,
    val defaults: Int,
) : ContentSlot() {
    @Composable
    override fun Content() {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier ?: Modifier,
            enabled = enabled,
        )
    }
}
