/*
 * Two composable settings rows built from a title column and a trailing Material Switch.
 * SettingsListItem picks its panel colour from the colour role and, only while its switch is
 * checked and a dropdown is given, shows a text of the picked option that opens a menu; choosing
 * an option records it in remembered state and reports its id through the dropdown's callback.
 * SwitchListItem is a plainer row whose switch answers only when both the row and its trailing
 * switch are enabled, and which draws itself faded while the row is disabled.
 */
package app.listitems

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.connectivity2.ResourceStrings
import app.controls.DropdownControl
import app.controls.SwitchControl
import app.listcontent.SubtitleText
import app.listitem.ItemTitle
import app.listitem.SwitchTrailing
import app.progress.MaterialTheme as ColorRole
import theme.AppTheme

/**
 * A settings row on a surface of [colorRole]: [title] over an optional [description], the
 * [control] switch at the end and, while the switch is on, the [dropdown] under them.
 */
@Composable
fun SettingsListItem(
    title: String,
    description: String?,
    colorRole: ColorRole,
    control: SwitchControl,
    dropdown: DropdownControl? = null,
) {
    // OnBackground selects panelOnBackground; every other role falls back to panelOnSurface.
    val color = if (colorRole == ColorRole.OnBackground) AppTheme.colors.panelOnBackground else AppTheme.colors.panelOnSurface
    Column(modifier = Modifier.fillMaxWidth().background(color).padding(AppTheme.dimens.panelPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the text column whatever width the switch leaves, so the switch
            // keeps its place at the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title)
                // Both a null and an empty description are left out, so no blank line is added.
                if (!description.isNullOrEmpty()) Text(text = description)
            }
            // The row never changes checked itself; the switch moves only once the caller's state
            // behind control.checked does.
            Switch(checked = control.checked, onCheckedChange = control.onCheckedChange, enabled = control.enabled)
        }
        // Turning the switch off removes this block, and its remembered expanded and picked state
        // goes with it, so switching back on starts again from the first option.
        if (dropdown != null && control.checked) {
            val expanded = remember { mutableStateOf(false) }
            // The control does not say which option is chosen; the row shows the one last picked here.
            val picked = remember(dropdown.options) { mutableStateOf(dropdown.options.options.firstOrNull()) }
            // The Box anchors the DropdownMenu to the text, so the menu opens at it.
            Box {
                // The picked option resets to the first entry whenever dropdown.options changes,
                // since it is remembered with that as its key; a read-only dropdown shows the
                // choice but its text cannot be clicked to open the menu.
                Text(
                    text = ResourceStrings.getString2(picked.value?.textRes),
                    modifier = Modifier.clickable(enabled = !dropdown.readOnly) { expanded.value = true },
                )
                // Dismissing only closes the menu and leaves the picked option unchanged.
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    // On a click the option is recorded before the callback runs and the menu
                    // closes, so the text shows the new choice at once.
                    dropdown.options.options.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(ResourceStrings.getString2(option.textRes)) },
                            onClick = {
                                picked.value = option
                                dropdown.onOptionSelected(option.id)
                                expanded.value = false
                            },
                        )
                    }
                }
            }
        }
    }
}

/** A list row with a switch at the end: [title], optional [subtitle] and the [trailing] switch. */
@Composable
fun SwitchListItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    title: ItemTitle,
    subtitle: SubtitleText? = null,
    trailing: SwitchTrailing,
) {
    // A disabled row is drawn at half opacity (0.5) but stays in the layout at full size.
    Row(modifier = modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f).padding(AppTheme.dimens.panelPadding), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title.text)
            // Unlike SettingsListItem, a subtitle is shown whenever one is given, even if its text
            // is empty.
            if (subtitle != null) Text(text = subtitle.text)
        }
        // The switch is enabled only when both flags hold; for example enabled = true with
        // trailing.enabled = false gives a disabled switch.
        Switch(checked = trailing.checked, onCheckedChange = trailing.onCheckedChange, enabled = enabled && trailing.enabled)
    }
}
