package app.screens2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.progress.MaterialTheme
import app.tabs.OnAirPurifierSettingsChanged
import app.task.TaskItem
import app.text.resolveText as resolveTextOf
import app.ui.components2.ImageViewData
import app.ui.components2.ProgressViewData
import app.ui.components2.TextViewData
import app.ui10.TaskComposables
import app.ui11.AppText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import theme.AppTheme
import wellbeing.AmbientMode
import wellbeing.ApplianceModeValue
import wellbeing.EnableState
import wellbeing.OnOffSetting
import wellbeing.Visibility
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierTaskCapabilities

// What the purifier task sheet (PurifierComposables.kt) reads and calls.

/** The purifier's task capabilities: which task settings it shows. */
val WellbeingPurifier.level: WellbeingPurifierTaskCapabilities get() = taskCapabilities

val WellbeingPurifierTaskCapabilities.uiLightVisibility: Visibility get() = uiLightVisibilityState
val WellbeingPurifierTaskCapabilities.uvLightVisibility: Visibility get() = uvLightVisibilityState
val WellbeingPurifierTaskCapabilities.galriRixVisibility: Visibility get() = galriRixVisibilityState
val WellbeingPurifierTaskCapabilities.pmLeadingModeVisibility: Visibility get() = pmLeadingModeVisibilityState
val WellbeingPurifierTaskCapabilities.ionizerVisibility: Visibility get() = ionizerVisibilityState

/** The icon name of the swing setting (the sheet draws its icon from it). */
val ApplianceModeValue.text: String get() = icon()

/** The key of the text that describes the swing setting (its own text key). */
val ApplianceModeValue.description: TextKey get() = stringKey()

/** The key of the text that names an air quality light mode (placeholder: the entry's name). */
val AmbientMode.labelId: TextKey get() = Keys.keyOf(name)

/** The key of the text that describes an air quality light mode (placeholder: the entry's name with "_Description"). */
val AmbientMode.descriptionId: TextKey get() = Keys.keyOf(name + "_Description")

/** The text under the key [key]; none for no key. */
fun resolveText(key: String?): String = if (key == null) "" else resolveTextOf(key)

/** Sets the UI light of the task [task] to [enabled]. */
suspend fun ActionViewModel.updateUiLight(task: TaskItem, enabled: Boolean) {
    onAction(OnAirPurifierSettingsChanged(task.uniqueId, uiLight = enabled))
}

/** Sets the UV light of the task [task] on or off. */
suspend fun ActionViewModel.updateUvLight(task: TaskItem, enabled: Boolean) {
    onAction(OnAirPurifierSettingsChanged(task.uniqueId, uvLight = if (enabled) OnOffSetting.On else OnOffSetting.Off))
}

/** Sets the air quality light of the task [internalTaskId] to the mode named [mode]. */
fun ActionViewModel.updateAirQualityLightMode(internalTaskId: String, mode: String) {
    onAction(OnAirPurifierSettingsChanged(internalTaskId, aqiLight = AmbientMode.parse(mode)))
}

/**
 * Switches the air quality light of the task [internalTaskId] on, in the mode named [mode] (On
 * when none is chosen), or off.
 */
fun ActionViewModel.updateAirQualityLight(internalTaskId: String, isOn: Boolean, mode: String?) {
    val chosen = AmbientMode.parse(mode).takeIf { it != AmbientMode.NotSet && it != AmbientMode.Off } ?: AmbientMode.On
    onAction(OnAirPurifierSettingsChanged(internalTaskId, aqiLight = if (isOn) chosen else AmbientMode.Off))
}

/** Switches the ionizer of the task [internalTaskId] on or off. */
fun ActionViewModel.updateIonizer(internalTaskId: String, enabled: Boolean) {
    onAction(OnAirPurifierSettingsChanged(internalTaskId, ionizer = enabled))
}

/** A choice of a card's dropdown: its [icon] drawn [iconSize] dp, its [key], its [label], and whether it is [disabled]. */
data class OptionItem(val icon: Int, val iconSize: Int, val key: String, val label: String, val disabled: Boolean)

/** The choices of a card's dropdown. */
data class OptionGroup(val items: List<OptionItem>)

/**
 * The dropdown of a control card: its [options], whether it is [expanded], the [selectedKey],
 * what a choice does ([onSelectionChange]), its [placeholder], and the description of each choice
 * by key ([descriptions]).
 */
class DropdownData(
    val options: OptionGroup,
    val expanded: Boolean = false,
    val selectedKey: String? = null,
    val onSelectionChange: (String) -> Unit,
    val placeholder: String? = null,
    val descriptions: Map<String, String> = emptyMap(),
) {
    /** The compiled callers' form; [defaults] is the mask of the arguments left at their defaults, all of which are given here. */
    constructor(
        options: OptionGroup,
        expanded: Boolean,
        selectedKey: String?,
        onSelectionChange: (String) -> Unit,
        placeholder: String?,
        descriptions: Map<String, String>,
        defaults: Int,
    ) : this(options, expanded, selectedKey, onSelectionChange, placeholder, descriptions)
}

/** The switch of a control card: on when [isSelected], changeable while [isEnabled]; a change calls [onToggle]. */
class TogglePanel(val isSelected: Boolean, val isEnabled: Boolean, val onToggle: (Boolean) -> Unit)

/** The switch of a control card. */
fun createPanel(isSelected: Boolean, isEnabled: Boolean, onToggle: (Boolean) -> Unit): TogglePanel =
    TogglePanel(isSelected, isEnabled, onToggle)

/** The text colour of a card drawn on [token] (none: the surface). */
@Composable
private fun cardTextColor(token: MaterialTheme?): Color = when (token) {
    MaterialTheme.OnBackground -> AppTheme.colors.onBackground
    else -> AppTheme.colors.onSurface
}

/**
 * A setting card with a switch: the [header], the [subHeader] under it, the switch [panel], and
 * while the switch is on, the choices of [additionalContent] (the chosen one's description below
 * them).
 */
@Composable
fun TaskComposables.ControlCard(
    modifier: Modifier = Modifier,
    header: String,
    subHeader: String? = null,
    textColor: MaterialTheme?,
    panel: TogglePanel,
    additionalContent: DropdownData? = null,
) {
    val color = cardTextColor(textColor)
    Column(modifier = modifier.fillMaxWidth().alpha(if (panel.isEnabled) 1f else 0.4f)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                AppText(text = header, style = AppTheme.typography.body, color = color)
                if (subHeader != null) {
                    AppText(text = subHeader, style = AppTheme.typography.caption, color = color)
                }
            }
            Switch(checked = panel.isSelected, onCheckedChange = panel.onToggle, enabled = panel.isEnabled)
        }
        if (additionalContent != null && panel.isSelected) {
            additionalContent.options.items.forEach { option ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable(enabled = !option.disabled) { additionalContent.onSelectionChange(option.key) }
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(
                        selected = option.key == additionalContent.selectedKey,
                        onClick = { additionalContent.onSelectionChange(option.key) },
                        enabled = !option.disabled,
                    )
                    Image(painterResource(option.icon), contentDescription = null, modifier = Modifier.size(option.iconSize.dp))
                    AppText(text = option.label, color = color)
                }
            }
            val description = additionalContent.descriptions[additionalContent.selectedKey]
            if (description != null) {
                AppText(text = description, style = AppTheme.typography.caption, color = color)
            }
        }
    }
}

/**
 * The light card of the purifier task sheet: [variant] 0 the UI light, any other the UV light.
 * [isOn] holds whether the light is on; a change is written into it and handed to [onUpdate].
 */
@Composable
fun AnimatedVisibilityScope.AnimatedSettingsContent(
    labelResolver: LabelResolver,
    enableState: EnableState,
    isOn: Ref.BooleanRef,
    textColor: MaterialTheme?,
    onUpdate: suspend (Boolean) -> Unit,
    appliance: app.appliance.model.Appliance,
    variant: Int,
) {
    val scope = rememberCoroutineScope()
    var checked by remember(appliance, isOn.element) { mutableStateOf(isOn.element) }
    val title = if (variant == 0) "UILight_Title" else "UVLight_Title"
    val description = if (variant == 0) "UILight_Description" else "UVLight_Description"
    TaskComposables.ControlCard(
        modifier = Modifier.padding(top = 16.dp),
        header = labelResolver.getString(Keys.keyOf(title)),
        subHeader = labelResolver.getString(Keys.keyOf(description)),
        textColor = textColor,
        panel = createPanel(checked, enableState == EnableState.Enabled) { value ->
            checked = value
            isOn.element = value
            scope.launch { onUpdate(value) }
        },
    )
}

/** The progress of the energy (kWh) step that a timeline shows, as its screen provides it ([current]). */
object KwhProgress {
    /** The progress: [percent] done (0 to 100). */
    data class Value(val percent: Float)

    /** What the screen provides; none provided: nothing done yet. */
    val local: ProvidableCompositionLocal<Value> = compositionLocalOf { Value(0f) }

    @Composable
    fun current(): Value = local.current
}

/**
 * The round icon of a timeline step, [size] across, on [containerColor]: the image [image] (its
 * tint at 1/[tintPercent] of its strength), the progress ring [progress], or the text [textViewData].
 */
@Composable
fun OptionIcon(
    image: ImageViewData? = null,
    containerColor: Color = Color.Transparent,
    tintPercent: Float = 1f,
    size: Dp,
    progress: ProgressViewData? = null,
    textViewData: TextViewData? = null,
) {
    Box(
        modifier = Modifier.size(size).background(containerColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (image != null) {
            val tint = image.tint.copy(alpha = image.tint.alpha / tintPercent.coerceAtLeast(1f))
            Image(
                painter = painterResource(image.image),
                contentDescription = image.contentDescription,
                modifier = image.modifier,
                colorFilter = ColorFilter.tint(tint),
            )
        }
        if (progress != null) {
            CircularProgressIndicator(
                progress = { (progress.percent / 100f).coerceIn(0f, 1f) },
                modifier = Modifier.size(size),
                color = progress.color,
            )
        }
        if (textViewData != null) {
            AppText(text = textViewData.text, style = textViewData.textStyle, color = textViewData.textColor)
        }
    }
}
