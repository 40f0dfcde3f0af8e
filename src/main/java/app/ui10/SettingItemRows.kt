package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import wellbeing.EnableState
import wellbeing.OnOffState
import wellbeing.WellbeingDehumidifier

/**
 * The dehumidifier's setting row that its operative mode switches (the child lock): [title] with
 * [description] under it, on while the operative mode is On, usable while the appliance lets it
 * be changed; a switch hands the new position to [onToggle].
 */
@Composable
fun descriptionSettingItem(
    modifier: Modifier,
    device: WellbeingDehumidifier,
    title: String,
    description: String,
    onToggle: (Any?) -> Unit,
) {
    SwitchRow(
        modifier = modifier,
        title = title,
        description = description,
        checked = device.operativeMode.value == OnOffState.On,
        enabled = device.operativeModeInteractionState == EnableState.Enabled,
        onCheckedChange = { onToggle(it) },
    )
}

/** A setting row with its switch: [title], [description] under it, [checked], usable while [enabled]. */
@Composable
fun switchSettingItem(
    modifier: Modifier,
    title: String,
    description: String,
    checked: Boolean,
    enabled: Boolean,
    onToggle: (Any?) -> Unit,
) {
    SwitchRow(
        modifier = modifier,
        title = title,
        description = description,
        checked = checked,
        enabled = enabled,
        onCheckedChange = { onToggle(it) },
    )
}
