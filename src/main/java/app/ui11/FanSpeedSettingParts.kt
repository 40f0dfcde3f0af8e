package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.actions2.ActionViewModel
import app.api.TextKey
import app.automation.ActionProperties
import app.automation.CommandHandler
import app.connectivity2.LabelResolver
import app.settings3.FanSettings
import app.slider.SliderConfig
import app.tasks.effects.ActionModified
import theme.AppTheme
import wellbeing.ApplianceValueItem
import wellbeing.FanMode
import kotlin.math.roundToInt

// What FanSpeedSettings.kt (the purifier's routine action editor) calls under the names it uses.

/** The settings of the action's appliance (the same value as [ActionProperties.applianceProperties]). */
val ActionProperties.actionState: CommandHandler?
    get() = applianceProperties

/** The fan's on/off option of the routine action: whether the fan slot is enabled. */
val FanSettings.option: Boolean?
    get() = enabled

/** The key of the text that names this mode on screen. */
fun FanMode.label(): TextKey = stringKey()

/**
 * Replaces the fan settings of the routine action being edited by a copy changed by [change], and
 * enables saving; nothing while no action is being edited or its settings are not a fan's.
 */
private fun ActionViewModel.modifyFanSettings(change: FanSettings.() -> Unit) {
    val action = appState.value.routineActionsState.modifiedAction ?: return
    val current = action.properties.applianceProperties as? FanSettings ?: return
    val updated = FanSettings().apply {
        mode = current.mode
        level = current.level
        sensorValue = current.sensorValue
        enabled = current.enabled
        change()
    }
    dispatch(ActionModified(action.copy(properties = action.properties.copy(applianceProperties = updated)), isSaveButtonEnabled = true))
}

/** Sets the fan [mode] of the edited routine action, with [fanSpeed] as its level. */
fun ActionViewModel.onModeSelected(appliance: ApplianceValueItem, mode: FanMode, fanSpeed: Int) {
    modifyFanSettings {
        this.mode = mode
        level = fanSpeed
        sensorValue = fanSpeed
    }
}

/** Sets the fan speed of the edited routine action to [value]. */
fun ActionViewModel.onFanSpeedChanged(appliance: ApplianceValueItem, value: Int) {
    modifyFanSettings {
        level = value
        sensorValue = value
    }
}

/** Turns the fan slot of the edited routine action on or off. */
fun ActionViewModel.onOptionSelected(appliance: ApplianceValueItem, option: Boolean?) {
    modifyFanSettings { enabled = option }
}

/**
 * A settings row with a slider: [title], under it [subtitle] (none when empty), then the slider of
 * [config] (none while its range is null), which hands each whole value on unless read-only.
 */
@Composable
fun SliderSetting(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    enabled: Boolean,
    config: SliderConfig,
) {
    Column(modifier = modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.38f)) {
        AppText(text = title, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
        if (subtitle.isNotEmpty()) {
            AppText(text = subtitle, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
        }
        val range = config.range ?: return@Column
        Slider(
            value = range.value.coerceIn(range.min, maxOf(range.min, range.max)),
            onValueChange = { if (!config.readOnly) config.onValueChange(it.roundToInt()) },
            enabled = config.enabled && !config.readOnly,
            valueRange = range.min..maxOf(range.min, range.max),
            steps = maxOf(range.steps, 0),
        )
    }
}

/**
 * The fan's on/off option under the mode selector: a switch showing [selectedOption], which hands
 * the new choice to [onOptionSelected] while [isActive], labelled with the mode's name (through
 * [labelResolver]). The option is the manual setting's, so it is shown only in [FanMode.Manual].
 */
@Composable
fun FanModeOptions(
    mode: FanMode,
    labelResolver: LabelResolver,
    selectedOption: Boolean?,
    isActive: Boolean,
    onOptionSelected: (Boolean) -> Unit,
) {
    if (mode != FanMode.Manual) return
    Row(modifier = Modifier.fillMaxWidth()) {
        AppText(
            text = labelResolver.getString(mode.label()),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary,
        )
        Switch(checked = selectedOption == true, onCheckedChange = { onOptionSelected(it) }, enabled = isActive)
    }
}
