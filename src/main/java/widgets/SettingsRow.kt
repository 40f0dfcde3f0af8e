package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.LabelResolver
import app.listitem.SwitchTrailing
import theme.AppTheme

/** A settings row: [title] with an optional [description] under it, and the [trailing] switch at the end. */
@Composable
fun SettingsRow(modifier: Modifier = Modifier, title: String, description: String? = null, trailing: SwitchTrailing) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.panelPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title)
            if (!description.isNullOrEmpty()) Text(text = description)
        }
        Switch(checked = trailing.checked, onCheckedChange = trailing.onCheckedChange, enabled = trailing.enabled)
    }
}

/**
 * A fan [speed] step as text: the number alone, or with [forDescription] the "fan speed" label
 * key's text followed by the number, for accessibility services.
 */
fun formatFanSpeed(speed: Int, labels: LabelResolver, forDescription: Boolean): String =
    if (forDescription) labels.getString(Keys.keyOf("Remote_FanSpeed_NoPlaceholder")) + " " + speed else speed.toString()
