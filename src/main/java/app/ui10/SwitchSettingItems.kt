package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.AppText

/**
 * A setting with its switch: [title] over [description], and the switch at the end, on when
 * [checked], changeable while [enabled]; a change calls [onCheckedChange] with the new position.
 * EditLocationScreens.SwitchSettingItem draws it for the compiled callers.
 */
@Composable
fun SwitchSettingItemContent(
    modifier: Modifier,
    title: String,
    description: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f).padding(end = 12.dp)) {
            AppText(text = title)
            AppText(text = description)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}
