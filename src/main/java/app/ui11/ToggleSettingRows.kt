package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import toggle.ToggleHolder

/**
 * The inside of a toggle setting's card (MixedUiHelpers.ToggleSettingRow): its [title], the
 * [subtitle] under it when there is one, and a switch that is on when [suffix] is "_enabled" (the
 * row's enabled state) and tagged with the title and the suffix; a change goes to [onCheckedChange].
 */
@Composable
fun ToggleSettingRowContent(title: String, suffix: String, subtitle: String?, onCheckedChange: ToggleHolder) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f).padding(end = 12.dp)) {
            AppText(text = title)
            if (subtitle != null) {
                AppText(text = subtitle)
            }
        }
        Switch(
            checked = suffix == "_enabled",
            onCheckedChange = { onCheckedChange.onToggle(it) },
            modifier = Modifier.testTag(title + suffix),
        )
    }
}
