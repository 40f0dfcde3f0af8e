package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.progress.ColorToken
import app.state.CoreState
import app.state.SettingsState
import app.toggle.ToggleState
import app.ui10.TaskComposables
import app.ui11.composeInline
import app.progress.MaterialTheme as TextColor

/** Whether the settings' appliance list is being loaded (its rows wait for it). */
internal class RemoteSettingsStatus(val isActive: Boolean)

/** The part of the settings state that the remote settings list reads. */
internal class RemoteSettingsDetails(val status: RemoteSettingsStatus)

/** The remote settings list's view of the state: busy while the appliance list loads. */
internal val SettingsState.details: RemoteSettingsDetails
    get() = RemoteSettingsDetails(RemoteSettingsStatus((this as? CoreState)?.applianceListState?.isLoading == true))

/**
 * A settings row: [title] over [subtitle] in the [color] text colour, with the switch of [toggle]
 * at its end; on [modifier]. The three empty slots (leading icon, trailing text, badge) and the
 * divider flag are not used by the rows that call this form.
 */
internal fun TaskComposables.renderRow(
    modifier: Modifier,
    title: String,
    subtitle: String,
    color: TextColor,
    toggle: ToggleState,
    @Suppress("UNUSED_PARAMETER") leading: Any?,
    @Suppress("UNUSED_PARAMETER") trailing: Any?,
    @Suppress("UNUSED_PARAMETER") badge: Any?,
    @Suppress("UNUSED_PARAMETER") showDivider: Boolean,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    composeInline(composer, changed) {
        val textColor = ColorToken.valueOf(color.name).color
        Row(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, color = textColor, style = MaterialTheme.typography.titleMedium)
                if (subtitle.isNotEmpty()) Text(subtitle, color = textColor, style = MaterialTheme.typography.bodyMedium)
            }
            Switch(checked = toggle.isChecked, onCheckedChange = toggle.onCheckedChange, enabled = toggle.enabled)
        }
    }
}
