package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listitem.SwitchTrailing
import app.rowcontent.TextValue

/**
 * A settings row: [title] (where given) above its [value], a switch at its end where [trailing]
 * gives one, a divider below when [showDivider]; tapping runs [onClick] where given.
 */
@Composable
fun SettingsListItem(
    modifier: Modifier = Modifier,
    title: String? = null,
    value: TextValue,
    trailing: SwitchTrailing? = null,
    showDivider: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                if (title != null) Text(title, style = MaterialTheme.typography.bodyMedium)
                Text(value.text, style = MaterialTheme.typography.bodyLarge)
            }
            if (trailing != null) {
                Switch(checked = trailing.checked, onCheckedChange = trailing.onCheckedChange, enabled = trailing.enabled)
            }
        }
        if (showDivider) HorizontalDivider()
    }
}

/** The settings of a program as one line: their texts joined by commas. */
fun formatSettings(settings: Any?): String = when (settings) {
    null -> ""
    is Iterable<*> -> settings.filterNotNull().joinToString(", ")
    else -> settings.toString()
}
