package app.controls

import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme
import androidx.compose.material3.Switch as MaterialSwitch

/**
 * The app's switch: shows whether it is [checked] and hands the new checked state to
 * [onCheckedChange] (a setter of the caller's state, app.feed.ui.StateSetter, fits as it is).
 */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Any?)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    MaterialSwitch(
        checked = checked,
        onCheckedChange = onCheckedChange?.let { change -> { value: Boolean -> change(value); Unit } },
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(checkedTrackColor = AppTheme.colors.iconTint),
    )
}
