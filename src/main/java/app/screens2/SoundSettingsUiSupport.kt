package app.screens2

import android.content.res.ColorStateList
import androidx.appcompat.widget.TintTypedArray
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.animation.LogLevel2
import app.api.Keys
import app.button.ButtonSize
import app.button.ButtonStyle
import app.connectivity2.LabelResolver
import app.navigation4.ScreenType
import app.panel.ColorPanelBackground
import app.panel.DefaultPanelBackground
import app.panel.ElevatedPanelStyle
import app.panel.SettingsPanelStyle
import app.progress.MaterialTheme as ColorRole
import app.snackbar.SnackbarController
import app.elneto.ApplianceScheduleSettings
import app.elneto.ApplianceSoundsContainer
import app.elneto.EndOfCycleSoundOption
import app.elneto.KeyToneOption
import app.elneto.SoundOption as EndOfCycleSoundType
import commands.CommandValue
import app.ui7.ButtonPageState
import app.viewmodels.SoundSettingsEffect
import app.viewmodels.SoundSettingsViewModel
import care.dishwasher.view.CareDishwasherViewMapper
import commands.CommandEntry
import componentvalue.OptionKey
import localization.Translations
import navigation.backNavigationIcon
import options.ApplianceOption2
import scaffold.AppScaffold as BaseAppScaffold
import theme.AppTheme

/** The setting of [key] among [settings], or null when the appliance has none. */
fun findSetting(key: OptionKey, settings: List<*>): ApplianceOption2? =
    settings.filterIsInstance<ApplianceOption2>().firstOrNull { it.key == key.key }

/** The on/off setting of [key] among [settings], or null when the appliance has none. */
fun findToggleSetting(key: OptionKey, settings: List<*>): ApplianceOption2? =
    findSetting(key, settings)?.takeIf { it.value is Boolean }

/** Whether an on/off setting is on. */
fun ApplianceOption2.isActive(): Boolean = value == true

/** The settings the dishwasher reports. */
val CareDishwasherViewMapper.settings: List<CommandEntry> get() = commands

/** Where the dishwasher screen's texts are looked up. */
val CareDishwasherViewMapper.texts: Translations get() = Translations

/** Hands each effect of [viewModel] to [onEffect] while the screen is shown. */
@Composable
fun ObserveEffects(viewModel: SoundSettingsViewModel, onEffect: (SoundSettingsEffect) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { onEffect(it) }
    }
}

/** Runs one effect of the appliance sounds screen. */
fun handleSoundSettingsEffect(effect: SoundSettingsEffect, snackbar: SnackbarController, navController: NavController, labels: LabelResolver) {
    when (effect) {
        is SoundSettingsEffect.ShowWarning -> snackbar.showSnackbar(type = LogLevel2.WARNING, message = labels.getString(effect.messageKey))
        SoundSettingsEffect.NavigateBack -> navController.popBackStack()
    }
}

/** The appliance sounds: the user's [options] (a change replaces the option of its kind), while the appliance has [settings]. */
@Composable
fun SoundSettingsContent(
    labels: LabelResolver,
    settings: ApplianceSoundsContainer?,
    careProductState: Any?,
    viewModel: SoundSettingsViewModel,
    title: String,
    options: MutableState<List<ApplianceScheduleSettings>>,
) {
    if (settings == null) return
    SoundListContent(
        options.value,
        { changed -> options.value = options.value.map { if (it::class == changed::class) changed else it } },
        labels,
    )
}

/** The save button: enabled while the appliance takes changes and the user has changed an option. */
@Composable
fun SoundSettingsFooter(labels: LabelResolver, settings: ApplianceSoundsContainer?, options: MutableState<List<ApplianceScheduleSettings>>) {
    if (settings == null) return
    val viewModel: SoundSettingsViewModel = viewModel()
    Button(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = settings.isEnabled && options.value != settings.items,
        onClick = { viewModel.save(options.value) },
    ) {
        Text(labels.getString(Keys.keyOf("General_Save")))
    }
}

/** A settings panel drawn in [style]. */
@Composable
fun Panel(modifier: Modifier = Modifier, style: SettingsPanelStyle, content: @Composable () -> Unit) {
    val color = when (val background = style.background) {
        DefaultPanelBackground -> AppTheme.colors.panelOnSurface
        is ColorPanelBackground -> background.color
    }
    Surface(
        modifier = modifier,
        color = color,
        shape = RoundedCornerShape(AppTheme.shapes.cardCorner),
        shadowElevation = if (style is ElevatedPanelStyle) 2.dp else 0.dp,
    ) {
        Column { content() }
    }
}

/** The surface a control panel screen sits on: the remote and its task list on the background, the setting pickers on a sheet's surface. */
val ScreenType.colorRole: ColorRole
    get() = if (this == ScreenType.Remote || this == ScreenType.Task) ColorRole.OnBackground else ColorRole.OnSurface

/**
 * The value at [selectedIndex] of [values] between a minus and a plus; they pass the index of the
 * value to step from to [valueDecreased] and [valueIncreased] while there is one to step to.
 */
@Composable
fun StepperContent(
    labels: LabelResolver,
    enabled: Boolean,
    values: List<String>,
    selectedIndex: Int,
    compact: Boolean,
    highlighted: Boolean,
    valueIncreased: (Int) -> Unit,
    valueDecreased: (Int) -> Unit,
) {
    val canDecrease = enabled && selectedIndex > 0
    val canIncrease = enabled && selectedIndex < values.lastIndex
    Row(
        modifier = Modifier.fillMaxWidth().padding(if (compact) 8.dp else 16.dp).alpha(if (enabled) 1f else 0.5f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "-", modifier = Modifier.clickable(enabled = canDecrease) { valueDecreased(selectedIndex) }.alpha(if (canDecrease) 1f else 0.5f))
        Text(
            text = values.getOrElse(selectedIndex) { "" },
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            color = if (highlighted) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
        )
        Text(text = "+", modifier = Modifier.clickable(enabled = canIncrease) { valueIncreased(selectedIndex) }.alpha(if (canIncrease) 1f else 0.5f))
    }
}

/** The button demo: pickers for the style and size, switches for disabled, in progress and right to left, and the buttons. */
@Composable
fun ButtonDemoScaffold(navController: NavController, isRtl: MutableState<Boolean>, state: MutableState<ButtonPageState>) {
    BaseAppScaffold(
        title = "Buttons",
        navigationIcon = backNavigationIcon { navController.popBackStack() },
        content = {
            Column {
                Row(modifier = Modifier.padding(16.dp)) {
                    ButtonStyleDropdown(Modifier.weight(1f), state.value.buttonStyle) { state.value = state.value.copy(buttonStyle = it) }
                    ButtonSizeDropdown(Modifier.weight(1f), state.value.buttonSize) { state.value = state.value.copy(buttonSize = it) }
                }
                DemoSwitch("Disabled", state.value.showButtonsAsDisabled) { state.value = state.value.copy(showButtonsAsDisabled = it) }
                DemoSwitch("In progress", state.value.showInProgressButtons) { state.value = state.value.copy(showInProgressButtons = it) }
                DemoSwitch("RTL", isRtl.value) { isRtl.value = it }
                ButtonVariantsSection(Modifier, state.value.buttonStyle, state.value)
            }
        },
    )
}

@Composable
private fun DemoSwitch(text: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = text, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** The colour list at [index], as the wrapped array gives it. */
fun TintTypedArray.g(index: Int): ColorStateList? = getColorStateList(index)

/** [base] with the value the user chose. */
data class ChosenCommandValue(val base: CommandValue, override val value: Any?) : CommandValue

/** Whether the option can be used. */
val ApplianceScheduleSettings.isEnabled: Boolean get() = isEnabled()

/** The sounds options of the appliance: [items], and whether all of them can be used. */
fun ApplianceSoundsContainer(items: List<ApplianceScheduleSettings>, isEnabled: Boolean): ApplianceSoundsContainer =
    ApplianceSoundsContainer(ArrayList(items), isEnabled)

val ApplianceSoundsContainer.items: List<ApplianceScheduleSettings> get() = options

val EndOfCycleSoundOption.title: String get() = titleText

val EndOfCycleSoundOption.description: String get() = descriptionText

/** The sound that plays now ([EndOfCycleSoundType.NO_SOUND] when off). */
val EndOfCycleSoundOption.selectedSound: EndOfCycleSoundType get() = sound

/** The sounds that can be picked. */
val EndOfCycleSoundOption.sounds: List<EndOfCycleSoundType> get() = range

val EndOfCycleSoundOption.isEditable: Boolean get() = isEnabled()

/** Switched off: no sound; switched on: the first sound of the range other than "no sound". */
fun EndOfCycleSoundOption.withSoundEnabled(enabled: Boolean): ApplianceScheduleSettings {
    val chosen = if (enabled) range.firstOrNull { it != EndOfCycleSoundType.NO_SOUND } ?: sound else EndOfCycleSoundType.NO_SOUND
    return copy(option = ChosenCommandValue(option, chosen.name))
}

/** The sound at position [id] (a dropdown option id) of [soundNames]. */
fun EndOfCycleSoundOption.withSelectedSound(id: String): ApplianceScheduleSettings {
    val index = id.toIntOrNull() ?: return this
    val name = range.getOrNull(index)?.name ?: soundNames.getOrNull(index) ?: return this
    return copy(option = ChosenCommandValue(option, name))
}

val KeyToneOption.title: String get() = titleText

val KeyToneOption.description: String get() = descriptionText

val KeyToneOption.isChecked: Boolean get() = isToggleOn

/** A key tone the user may not change shows as locked. */
val KeyToneOption.isLocked: Boolean get() = !isEnabled()

fun KeyToneOption.withChecked(checked: Boolean): ApplianceScheduleSettings = copy(option = ChosenCommandValue(option, checked))

/** What accessibility services read: the title, then the switch's state text. */
fun KeyToneOption.contentDescription(labels: LabelResolver): String =
    titleText + ", " + labels.getString(Keys.keyOf(if (isToggleOn) "General_On" else "General_Off"))
