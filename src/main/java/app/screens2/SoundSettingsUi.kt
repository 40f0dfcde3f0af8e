/*
 * Compose screens and helpers for appliance sound settings, a button demo page, a stepper panel
 * and Android attribute lookups. ApplianceSoundsScreen reads the appliance and care product state
 * from the care view model and pushes them into a SoundSettingsViewModel through a keyed effect.
 * SoundSettingsScreen collects that view model's UI state and, for a dishwasher, builds an
 * end-of-cycle option and an optional key-tone option from its view mapper. It then hands one
 * shared option list to the page content and the footer, while SoundListContent draws each option
 * as a row suited to its type. The resource helpers try AppCompatResources for a non-zero resource
 * id before falling back to the TypedArray's own value.
 */
@file:JvmName("SoundSettingsUi")
package app.screens2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.textKey
import app.appliance13.DishwasherAppliance
import app.button.ButtonSize
import app.button.ButtonStyle
import app.ui7.ButtonPageState
import app.progress.MaterialTheme as ColorRole
import components.AppButton
import app.components.areKeySoundsSupported
import app.components.buildEndOfCycleSoundOption
import app.components.soundNameRes
import app.controls.DropdownControl
import app.controls.SwitchControl
import app.dropdown.DropdownContent
import app.dropdown.DropdownOption
import app.dropdown.DropdownOptions
import app.header.DefaultHeader
import componentvalue.OptionKey as SettingKey
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import app.listcontent.SubtitleText
import app.listitem.SwitchTrailing
import app.listitem.ItemTitle as TitleText
import app.listitems.SettingsListItem
import app.listitems.SwitchListItem
import app.mvi.collectUiState
import app.navigation4.ScreenType
import app.page.PageScaffold
import app.page.ScrollableContent
import app.page.backNavigation
import app.panel.ColorPanelBackground
import app.panel.DefaultPanelBackground
import app.panel.ElevatedPanelStyle
import app.panel.FlatPanelStyle
import app.ui5.Panel
import app.snackbar.SnackbarController
import app.elneto.ApplianceSoundsContainer
import app.elneto.EndOfCycleSoundOption
import app.elneto.SoundOption as EndOfCycleSoundType
import app.elneto.KeyToneOption
import app.elneto.ApplianceScheduleSettings as SoundOption
import theme.AppTheme
import app.viewmodels.SoundSettingsViewModel
import org.koin.compose.koinInject
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.appliance.model.Appliance
import app.care.actions.CareViewModel
import app.snackbar.rememberSnackbarController
import care.SolroNixViewState
import session.SessionProvider

@Composable
fun SoundListContent(
    options: List<SoundOption>,
    onOptionChanged: (SoundOption) -> Unit,
    labels: LabelResolver,
) {
    // Every option is drawn inside one elevated panel, in list order. Each row reports edits only
    // through onOptionChanged and keeps no state of its own.
    Panel(style = ElevatedPanelStyle(DefaultPanelBackground)) {
        // Rows are chosen by the option's runtime type, and an option of neither type produces no
        // row.
        options.forEach { option ->
            when (option) {
                is EndOfCycleSoundOption -> EndOfCycleSoundRow(option, onOptionChanged)
                is KeyToneOption -> KeyToneSwitchRow(option, onOptionChanged, labels)
            }
        }
    }
}

@Composable
fun SoundSettingsScreen(
    labels: LabelResolver = koinInject(),
    navController: NavController,
    viewModel: SoundSettingsViewModel,
    snackbar: SnackbarController,
) {
    // Nothing is drawn while the state has no appliance, so the page stays empty until one
    // arrives.
    val state by viewModel.collectUiState()
    val appliance = state.appliance
    if (appliance != null) {
        val careProductState = state.careProductState
        // Any appliance that is not a DishwasherAppliance leaves settings null, so the option list
        // starts empty.
        val dishwasher = appliance as? DishwasherAppliance
        val settings: ApplianceSoundsContainer? = if (dishwasher != null) {
            val mapper = dishwasher.viewMapper
            // The end-of-cycle option is built from whatever findSetting returns for
            // EndOfCycleSound. It may be null, in which case listOfNotNull drops it below.
            val endOfCycle = buildEndOfCycleSoundOption(
                mapper,
                findSetting(SettingKey.EndOfCycleSound, mapper.settings),
            )
            // Without a key-tone toggle setting no key-tone option is made at all, rather than a
            // disabled one.
            val keyToneSetting = findToggleSetting(SettingKey.KeyTone, mapper.settings)
            val keyTone = if (keyToneSetting != null) {
                val texts = mapper.texts
                // The last argument is true only when the mapper reports key sound support and the
                // toggle setting is active; otherwise the option is built with false.
                KeyToneOption(
                    keyToneSetting,
                    texts.resolve(textKey("KeySounds_Header")),
                    texts.resolve(textKey("ApplianceSounds_Body")),
                    areKeySoundsSupported(mapper) && keyToneSetting.isActive(),
                )
            } else {
                null
            }
            // The list keeps end-of-cycle before key tone and holds zero, one or two items,
            // depending on which options exist.
            val items = listOfNotNull<SoundOption>(endOfCycle, keyTone)
            // The container flag is true only when every item is enabled. An empty list also gives
            // true, because all() on no items is true.
            ApplianceSoundsContainer(items, items.all { it.isEnabled })
        } else {
            null
        }
        // remember has no key here, so the list is seeded from settings only on first composition.
        // A later change in settings does not replace what the user has edited.
        val options = remember { mutableStateOf(settings?.items ?: emptyList()) }
        val title = labels.getString(textKey("Menuitem_ApplianceSounds"))
        // View model effects are routed to handleSoundSettingsEffect together with the snackbar,
        // navigation and labels it may need.
        ObserveEffects(viewModel) { effect ->
            handleSoundSettingsEffect(effect, snackbar, navController, labels)
        }
        // Content and bottom bar receive the same MutableState, so both work on one copy of the
        // option list.
        PageScaffold(
            title = title,
            navigation = backNavigation(
                onClick = navController::popBackStack,
                contentDescription = "TopNavBar back button",
            ),
            headerStyle = DefaultHeader,
            contentLayout = ScrollableContent,
            content = {
                SoundSettingsContent(labels, settings, careProductState, viewModel, title, options)
            },
            bottomBar = {
                SoundSettingsFooter(labels, settings, options)
            },
        )
    }
}

/**
 * Demo layout showing one style and size in four arrangements: a label, a centered button, two
 * equal-width buttons side by side, and an offset row ending in an icon-only button.
 */
@Composable
fun ButtonVariants(style: ButtonStyle, state: ButtonPageState) {
    // The caption shows the state's own style and size, for example "EMPHASIS - LARGE" with the
    // demo's initial state.
    Text(
        text = "${state.style} - ${state.size}",
        modifier = Modifier.padding(vertical = 16.dp),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.label,
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppButton(
            text = state.text,
            icon = 2131166229,
            style = style,
            size = state.size,
            isDisabled = state.isDisabled,
            isLoading = state.isLoading,
            onClick = {},
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both buttons in this row take weight 1f, so they split the row width equally after the
        // 16.dp spacing.
        AppButton(
            modifier = Modifier.weight(1f),
            text = state.text,
            style = style,
            size = state.size,
            isDisabled = state.isDisabled,
            isLoading = state.isLoading,
            onClick = {},
        )
        // This button keeps a fixed text while the other buttons follow state.text, so both can be
        // compared side by side.
        AppButton(
            modifier = Modifier.weight(1f),
            text = "unchange",
            style = style,
            size = state.size,
            isDisabled = state.isDisabled,
            isLoading = state.isLoading,
            onClick = {},
        )
    }
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 64.dp spacer pushes the weighted button right; that button fills what remains after
        // both spacers and the icon button.
        Spacer(Modifier.width(64.dp))
        AppButton(
            modifier = Modifier.weight(1f),
            text = state.text,
            style = style,
            size = state.size,
            isDisabled = state.isDisabled,
            isLoading = state.isLoading,
            onClick = {},
        )
        Spacer(Modifier.width(16.dp))
        // Icon-only button
        AppButton(
            modifier = Modifier.semantics { role = Role.Button },
            icon = 2131166229,
            style = style,
            size = state.size,
            isDisabled = state.isDisabled,
            isLoading = state.isLoading,
            onClick = {},
        )
    }
}

@Composable
fun ButtonVariantsSection(modifier: Modifier, style: ButtonStyle, state: ButtonPageState) {
    // The caller's modifier is kept and then gets 16.dp horizontal padding, and the variants are
    // stacked with 16.dp gaps.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        ButtonVariants(style, state)
    }
}

@Composable
fun EndOfCycleSoundRow(option: EndOfCycleSoundOption, onOptionChanged: (SoundOption) -> Unit) {
    // remember has no key, so the dropdown entries are built once from the first option's
    // soundNames. Each entry id is its list index as a string, for example "0", "1" and so on.
    val dropdownOptions: DropdownContent = remember {
        DropdownOptions(
            option.soundNames.mapIndexed { index, name ->
                DropdownOption(id = index.toString(), textRes = soundNameRes(name))
            }
        )
    }
    // The switch shows on whenever any sound other than NO_SOUND is selected.
    val soundOn = option.selectedSound != EndOfCycleSoundType.NO_SOUND
    // With more than two sounds and one selected, the description is hidden
    val description = if (option.sounds.size > 2 && soundOn) null else option.description
    // The switch and the dropdown both emit new option values through withSoundEnabled and
    // withSelectedSound. When the option is not editable, the switch gets isEditable and the
    // dropdown becomes read-only.
    SettingsListItem(
        title = option.title,
        description = description,
        colorRole = ColorRole.OnSurface,
        control = SwitchControl(soundOn, option.isEditable) { enabled ->
            onOptionChanged(option.withSoundEnabled(enabled))
        },
        dropdown = DropdownControl(
            options = dropdownOptions,
            readOnly = !option.isEditable,
            onOptionSelected = { selectedId -> onOptionChanged(option.withSelectedSound(selectedId)) },
        ),
    )
}

@Composable
fun KeyToneSwitchRow(
    option: KeyToneOption,
    onOptionChanged: (SoundOption) -> Unit,
    labels: LabelResolver,
) {
    // Tapping anywhere on the row flips the current checked value, the same result as toggling the
    // switch. A locked option disables both the row click and the switch.
    SwitchListItem(
        modifier = Modifier
            .clickable(enabled = !option.isLocked, role = Role.Switch) { onOptionChanged(option.withChecked(!option.isChecked)) }
            .clearAndSetSemantics { contentDescription = option.contentDescription(labels) },
        enabled = !option.isLocked,
        title = TitleText(option.title),
        subtitle = SubtitleText(option.description),
        trailing = SwitchTrailing(
            checked = option.isChecked,
            enabled = !option.isLocked,
            onCheckedChange = { checked -> onOptionChanged(option.withChecked(checked)) },
        ),
    )
}

@Composable
fun ButtonDemoScreen(navController: NavController) {
    // The demo starts as EMPHASIS at LARGE size with the text "Text". The two Boolean flags are
    // passed positionally in ButtonPageState's declared order.
    val state = remember {
        mutableStateOf(ButtonPageState(false, false, ButtonStyle.EMPHASIS, ButtonSize.LARGE, "Text"))
    }
    val isRtl = remember { mutableStateOf(false) }
    // The layout direction provided here applies to the whole demo scaffold, so switching isRtl
    // mirrors every button row below it.
    CompositionLocalProvider(
        LocalLayoutDirection provides if (isRtl.value) LayoutDirection.Rtl else LayoutDirection.Ltr
    ) {
        ButtonDemoScaffold(navController, isRtl, state)
    }
}

@Composable
fun ButtonSizeDropdown(modifier: Modifier, size: ButtonSize, onSizeSelected: (ButtonSize) -> Unit) {
    // Each dropdown keeps its own expanded flag. The button opens the menu, and either a choice or
    // a dismiss closes it.
    val expanded = remember { mutableStateOf(false) }
    Box(modifier) {
        Button(onClick = { expanded.value = true }) {
            Text(size.toString())
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // Every enum entry is listed in declaration order. The choice is reported before the
            // menu closes.
            ButtonSize.entries.forEach { entry ->
                DropdownMenuItem(
                    text = { Text(entry.toString()) },
                    onClick = {
                        onSizeSelected(entry)
                        expanded.value = false
                    },
                )
            }
        }
    }
}

@Composable
fun ButtonStyleDropdown(modifier: Modifier, style: ButtonStyle, onStyleSelected: (ButtonStyle) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    Box(modifier) {
        Button(onClick = { expanded.value = true }) {
            Text(style.toString())
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // Same flow as the size menu: report the chosen entry, then collapse.
            ButtonStyle.entries.forEach { entry ->
                DropdownMenuItem(
                    text = { Text(entry.toString()) },
                    onClick = {
                        onStyleSelected(entry)
                        expanded.value = false
                    },
                )
            }
        }
    }
}

@Composable
fun StepperPanel(
    modifier: Modifier,
    screenType: ScreenType,
    enabled: Boolean,
    compact: Boolean,
    values: List<String>,
    selectedIndex: Int?,
    highlighted: Boolean,
    valueIncreased: (Int) -> Unit,
    valueDecreased: (Int) -> Unit,
) {
    // With no selected index the stepper is not drawn at all. The function returns before the
    // label resolver is injected.
    if (selectedIndex == null) return
    val labels: LabelResolver = koinInject()
    // The panel color follows the screen's color role, and each of the two roles maps to its own
    // panel color.
    val background = when (screenType.colorRole) {
        ColorRole.OnBackground -> AppTheme.colors.panelOnBackground
        ColorRole.OnSurface -> AppTheme.colors.panelOnSurface
    }
    Panel(
        modifier = modifier.fillMaxWidth(),
        style = FlatPanelStyle(ColorPanelBackground(background)),
    ) {
        StepperContent(
            labels,
            enabled,
            values,
            selectedIndex,
            compact,
            highlighted,
            valueIncreased,
            valueDecreased,
        )
    }
}

/**
 * Returns the value at index as a ColorStateList, or null when neither lookup yields one. For
 * example, a color resource reference goes through AppCompatResources, while a literal color has
 * resource id 0 and is read straight from the TypedArray.
 */
fun resolveColorStateList(context: Context, typedArray: TypedArray, index: Int): ColorStateList? {
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            // A non-zero resource id is resolved through AppCompatResources.getColorStateList first; the TypedArray's own
            // ColorStateList is used only when the id is 0 or that lookup gives null.
            val colorStateList = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resourceId)
            if (colorStateList != null) {
                return colorStateList
            }
        }
    }
    return typedArray.getColorStateList(index)
}

fun resolveColorStateListWrapped(
    context: Context,
    wrapper: androidx.appcompat.widget.TintTypedArray,
    index: Int,
): ColorStateList? {
    // The wrapper's wrapped array must hold a TypedArray, otherwise this cast throws ClassCastException.
    val typedArray = wrapper.wrappedTypeArray as TypedArray
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateList = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resourceId)
            if (colorStateList != null) {
                return colorStateList
            }
        }
    }
    // Reached when the attribute is absent, its resource id is 0, or the AppCompat lookup gave
    // null.
    return wrapper.g(index)
}

/**
 * Returns a pixel size for the attribute at index, following a theme attribute reference when
 * there is one, and defaultValue when nothing resolves.
 */
fun resolveDimensionPixelSize(
    context: Context,
    typedArray: TypedArray,
    index: Int,
    defaultValue: Int,
): Int {
    val value = TypedValue()
    // A theme attribute reference is resolved against the context's theme
    if (typedArray.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
        // For an attribute reference, value.data holds the referenced attribute id. Reading index
        // 0 of the one-element styled array gives its themed dimension.
        val themed = context.theme.obtainStyledAttributes(intArrayOf(value.data))
        val dimensionPixelSize = themed.getDimensionPixelSize(0, defaultValue)
        // The themed array is recycled before returning so that it is released once read.
        themed.recycle()
        return dimensionPixelSize
    }
    // A plain dimension or a missing value is read directly, and defaultValue is returned when the
    // attribute is absent.
    return typedArray.getDimensionPixelSize(index, defaultValue)
}

/**
 * Returns the drawable at index, or null when neither lookup yields one.
 */
fun resolveDrawable(context: Context, typedArray: TypedArray, index: Int): Drawable? {
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            // Same order as the color lookup: resource id via AppCompatResources.getDrawable first,
            // TypedArray.getDrawable only as fallback.
            val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resourceId)
            if (drawable != null) {
                return drawable
            }
        }
    }
    return typedArray.getDrawable(index)
}

fun isLargeFontScale(context: Context): Boolean {
    val fontScale = context.resources.configuration.fontScale
    // The threshold is inclusive: a font scale of 1.3 gives true, and 1.15 gives false.
    return fontScale >= 1.3f
}

/**
 * The appliance sounds screen as the care graph's Java screen lambda calls it: the appliance and
 * its care product state come from [careViewModel]'s state, the screen keeps its own
 * [SoundSettingsViewModel], and its snackbars show through a controller remembered here.
 * [sessionProvider] is not read by this screen.
 */
@Composable
fun ApplianceSoundsScreen(
    labels: LabelResolver,
    navController: NavController,
    careViewModel: CareViewModel,
    sessionProvider: SessionProvider,
) {
    // The view model comes from the nearest ViewModelStoreOwner, so it outlives recompositions of
    // this screen.
    val viewModel: SoundSettingsViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
    val careState by careViewModel.readOnlyState.collectAsState()
    // Any care state that is not SolroNixViewState leaves both appliance and care product state
    // null, and those nulls are passed to setAppliance as they are.
    val solroNix = careState as? SolroNixViewState
    val appliance = solroNix?.appliance as? Appliance
    val careProductState = solroNix?.careProductState
    // The effect restarts whenever the appliance or the care product state changes, pushing the
    // latest pair into the sound view model.
    LaunchedEffect(appliance, careProductState) {
        viewModel.setAppliance(appliance, careProductState)
    }
    // A snackbar controller is remembered for this screen and passed to SoundSettingsScreen for
    // its effects.
    SoundSettingsScreen(labels, navController, viewModel, rememberSnackbarController())
}
