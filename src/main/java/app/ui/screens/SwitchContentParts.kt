package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.history.HistoryEntry
import app.map.MapState
import app.navigation9.composeInto
import app.rvc.RvcCleaningRecord
import app.style.RowStyle
import app.toggle.ToggleState
import app.ui10.ApplianceScreens
import app.ui10.PhoneNumberField
import app.ui10.SwitchRow
import app.ui10.TaskComposables
import cleaning.CleaningSettings
import theme.AppTheme

/**
 * The details of a history cleaning ([record]; the picked one, [midasCleaning], where the user
 * picked one) in the compiled form that SwitchContent (kind 0) calls: its area, length and pit
 * stops, its map's name, and, when [roomLayout], the rooms it cleaned.
 */
@Suppress("UNUSED_PARAMETER")
fun ApplianceScreens.HistoryCleaningDetails(
    record: RvcCleaningRecord,
    entry: HistoryEntry,
    mapState: MapState,
    settings: CleaningSettings,
    midasCleaning: RvcCleaningRecord?,
    roomLayout: Boolean,
    composer: Composer,
    changed: Int,
) = composeInto(composer, changed) {
    val cleaning = midasCleaning ?: record
    Column(Modifier.padding(16.dp)) {
        Text(cleaning.mapName, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        Text("${cleaning.areaOriginal} m²", Modifier.padding(top = 8.dp), color = AppTheme.colors.textPrimary)
        Text("${cleaning.duration.inWholeMinutes} min", Modifier.padding(top = 8.dp), color = AppTheme.colors.textPrimary)
        Text("${cleaning.pitstops}", Modifier.padding(top = 8.dp), color = AppTheme.colors.textPrimary)
        if (roomLayout) {
            cleaning.zones.forEach { zone ->
                Text(zone.name ?: zone.id, Modifier.padding(top = 8.dp), color = AppTheme.colors.textSecondary)
            }
        }
    }
}

/**
 * A settings row with its switch in the compiled form that SwitchContent (kind 2) calls:
 * [title] over [description], the switch from [toggle]. The four slots after the toggle are left
 * to their defaults by that caller (mask 480) and draw nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun TaskComposables.SwitchRow(
    modifier: Modifier,
    title: String,
    description: String,
    style: RowStyle,
    toggle: ToggleState,
    leading: Any?,
    trailing: Any?,
    badge: Any?,
    divider: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeInto(composer, changed) {
    SwitchRow(modifier, title, description, toggle.isChecked, toggle.enabled, toggle.onCheckedChange)
}

/**
 * The phone number input in the compiled form that SwitchContent (kind 1) calls
 * (app.ui10.PhoneInputComposables is a file facade): app.ui10's PhoneNumberField with the country
 * [prefixValue], the [value] and its [label].
 */
object PhoneInputFields {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun PhoneInput(
        modifier: Modifier,
        prefixValue: String,
        value: String,
        label: String,
        isError: Boolean,
        keyboardActions: KeyboardActions?,
        enabled: Boolean,
        onValueChange: Function1<*, *>?,
        onFocusChange: Function1<*, *>,
        onClear: Function1<*, *>,
        onAction: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeInto(composer, changed) {
        PhoneNumberField(
            modifier = modifier,
            prefixValue = prefixValue,
            value = value,
            label = label,
            enabled = enabled,
            color = keyboardActions ?: KeyboardActions(),
            error = isError,
            onValueChange = (onValueChange as ((String) -> Unit)?) ?: {},
            onFocusChange = onFocusChange as (Boolean) -> Unit,
            onClear = onClear as (String) -> Unit,
            onAction = onAction as (String) -> Unit,
        )
    }
}
