/*
 * Builds the Compose screen for a cooking step's suggested settings, along with menu popup helpers
 * and a JSON-to-Device parser. CookingScreen collects the view model's state flow and hands that
 * state, plus view model method references, down through CookingTopBar into CookingStepContent.
 * CookingStepContent stacks the remote options, the food sensor step, the settings summary and the
 * put-in-oven instruction. Remote options render as one card, or as one card per group when
 * isSupexOven is true. In both cases SettingsToggleList draws the rows and adds the weight row
 * after the last option. CollectStateContent and Content show a menu popup only while the
 * MenuState status is open.
 */
@file:JvmName("WelveViaKt")
package app.ui11

import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.api.Keys
import app.zallemex.WelveViaSuggestedSettingsViewState
import app.zallemex.WelveViaToggleData
import app.zallemex.StepType
import app.zallemex.type
import app.composables.OvenCookingViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import app.menu.MenuBuilder
import com.datadog.android.rum.model.ViewEvent.Device
import com.datadog.android.rum.model.ViewEvent.DeviceType
import app.options.CookingOption
import app.options.OptionType
import app.popup.MenuGestureKey
import app.popup.MenuPopup
import app.popup.MenuPositionProvider
import app.popup.MenuState
import app.popup.OpenMenuStatus
import app.popup.detectMenuGestures
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TitleStyle
import app.ui.components.OptionHeader
import app.screens2.VerticalSpacer
import app.ui.components.roundPosition
import tokens.AppSpacing
import theme.AppTheme
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import app.ui.items.IconSpec
import app.listitem.SwitchTrailing
import app.rowcontent.TextValue
import app.ui.style.SurfaceStyle
import app.ui.text.TitleContent
import app.ui.text.contentDescriptionFor
import app.ui.components.AppIcon
import app.ui.widgets.SettingsListItem
import app.ui.widgets.formatSettings
import app.ui5.FullPanel
import app.ui5.NoInsets.INSTANCE as NoInsets
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.koin.compose.koinInject

/**
 * Content of the suggested settings: remote options, food sensor step, settings and instructions.
 */
@Composable
fun CookingStepContent(
    data: WelveViaSuggestedSettingsViewState,
    onInfoClick: () -> Unit,
    onLearnMoreClick: (CookingOption) -> WelveViaToggleData?,
    onToggleClick: (CookingOption) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(
                start = AppSpacing.horizontal(),
                end = AppSpacing.horizontal(),
                bottom = AppSpacing.bottom(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(AppSpacing.sectionSpacing())

        RemoteOptionsSection(data, onInfoClick, onLearnMoreClick, onToggleClick)

        // The sensor step block appears only when calleTecData.isVisible is true, and its top
        // padding separates it from the remote options above.
        if (data.calleTecData.isVisible) {
            Column(
                modifier = Modifier
                    .padding(top = AppSpacing.itemSpacing()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                StepTypeContent(data)
            }
        }

        SettingsHeader(data)

        // The put-in-oven instruction is left out whenever isSupexOven is true.
        if (!data.isSupexOven) {
            PutInOvenInstruction()
        }

        // Two footer spacers in a row double the footer gap at the bottom of the column.
        VerticalSpacer(AppSpacing.footerSpacing())
        VerticalSpacer(AppSpacing.footerSpacing())
    }
}


/**
 * Screen showing the state of the view model, with its event handling.
 */
@Composable
fun CookingScreen(
    navController: NavController,
    resourceStrings: LabelResolver = koinInject(),
    viewModel: OvenCookingViewModel
) {
    // Reading .value during composition means each new emission from the flow recomposes the
    // screen with the latest state.
    val viewState = viewModel.viewStateFlow.collectAsState().value
    // Remembered so the same host state survives recomposition, because the event handler and the
    // SnackbarHost in the top bar must share one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // The handler gets the same host state that CookingTopBar passes to SnackbarHost, plus a scope
    // tied to this composition.
    CookingEventHandler(viewModel, navController, snackbarHostState, coroutineScope)

    CookingScreenLayout(
        overlay = { CookingOverlay(viewState, viewModel) },
        content = {
            CookingTopBar(snackbarHostState, resourceStrings, viewModel, viewState, viewModel::onWeightClick)
        }
    )
}

/*
    Panel with top bar, snackbar host, bottom bar and content
 */
@Composable
fun CookingTopBar(
    snackbarHostState: SnackbarHostState,
    resourceStrings: LabelResolver,
    viewModel: OvenCookingViewModel,
    viewState: WelveViaSuggestedSettingsViewState,
    onButtonShowSnackbar: () -> Unit
) {
    val title = viewState.topBarTitle
    val onBackClickCallback = viewModel::onBackButtonClick
    val onCloseClickAction = viewModel::onCloseButtonClick
    // Back and close both go to the view model. The content receives toggleDataFor as the
    // per-option switch lookup and onOptionClick for rows that have no switch.
    FullPanel(
        titleStyle = TitleStyle.INLINE,
        title = title,
        backHandler = BackHandlerState(onClick = onBackClickCallback),
        actionHandler = ActionHandler(
            onClick = onCloseClickAction
        ),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        insets = NoInsets,
        bottomBar = { CookingBottomBar(resourceStrings, viewState, viewModel) },
        content = {
            CookingStepContent(viewState, onButtonShowSnackbar, viewModel::toggleDataFor, viewModel::onOptionClick)
        }
    )
}

/**
 * Shows the menu popup while the menu state is open.
 */
@Composable
fun Content(
    state: MenuState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    builder: MenuBuilder
) {
    val status = state.status
    // Nothing is drawn unless the status is OpenMenuStatus, and the smart cast gives access to its
    // position.
    if (status !is OpenMenuStatus) return
    // Keyed on status, so a new open status rebuilds the provider with its rounded position, while
    // plain recompositions reuse it.
    val positionProvider = remember(status) { MenuPositionProvider(roundPosition(status.position)) }
    MenuPopup(positionProvider, onDismiss, modifier, builder)
}

@Composable
fun RemoteOptionsPlain(
    data: WelveViaSuggestedSettingsViewState,
    onInfoClick: () -> Unit,
    onLearnMoreClick: (CookingOption) -> WelveViaToggleData?,
    onToggleClick: (CookingOption) -> Unit
) {
    // No groupIndex is passed, so SettingsToggleList uses its non-grouped count: all of
    // state.options plus one row when a weight exists.
    ButtonBar(
        params = ButtonParams(
            kind = CardDefaults.Default,
        ),
    ) {
        SettingsToggleList(
            state = data,
            items = data.options,
            onInfoClick = onInfoClick,
            onLearnMoreClick = onLearnMoreClick,
            onToggleClick = onToggleClick
        )
    }
}

/**
 * Box that reacts to menu gestures when enabled and shows the menu over its content.
 */
@Composable
fun CollectStateContent(
    state: MenuState,
    onDismiss: () -> Unit,
    builder: MenuBuilder,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    content: @Composable () -> Unit
) {
    // When disabled, no pointer handler is attached, so gestures cannot open the menu and the
    // given modifier is used unchanged.
    val gestureModifier = if (enabled) {
        modifier.pointerInput(MenuGestureKey) { detectMenuGestures(state) }
    } else {
        modifier
    }
    // propagateMinConstraints passes the Box's minimum constraints on to the content. Content is
    // composed after it and draws nothing while the menu is closed.
    Box(modifier = gestureModifier, propagateMinConstraints = true) {
        content()
        Content(state, onDismiss, builder = builder)
    }
}

/**
 * Instructions to put the food in the oven
 */
@Composable
fun PutInOvenInstruction(resourceStrings: LabelResolver = koinInject()) {
    OptionHeader(
        text = resourceStrings.getString(Keys.textKey("Instructions_Header"))
    )

    AppText(
        modifier = Modifier.padding(
            start = AppSpacing.textPadding(),
            end = AppSpacing.textPadding()
        ),
        text = resourceStrings.getString(Keys.textKey("CookingInstruction_PutInOven")),
        style = AppTheme.typography.body,
        color = AppTheme.colors.onSurface(),
    )
}

/**
 * A row in the instructions box
 */
@Composable
fun InstructionRow(title: String, imageUrl: String, description: String) {
    // The row always uses the warning icon tinted with iconTint, and passes the description and
    // image URL on to InstructionDetails.
    val iconTint = AppTheme.colors.iconTint()
    InstructionListItem(
        title = title,
        icon = IconSpec(R.drawable.ic_warning, iconTint),
        content = { InstructionDetails(description, imageUrl) }
    )
}

/**
 * Warning shown when a food sensor does not exist
 */
@Composable
fun NoCalleTecWarning(resourceStrings: LabelResolver = koinInject()) {
    // The bottom padding separates the warning from the settings header below it.
    Row(
        modifier = Modifier.padding(bottom = AppSpacing.warningSpacing()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppIcon(
            modifier = Modifier.padding(end = AppSpacing.horizontal()),
            painter = painterResource(id = R.drawable.ic_warning),
            colorFilter = ColorFilter.tint(AppTheme.colors.error())
        )
        AppText(
            text = resourceStrings.getString("NoCalleTec_Warning"),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.error(),
        )
    }
}

/**
 * Returns a composable for the step type.
 */
@Composable
fun StepTypeContent(state: WelveViaSuggestedSettingsViewState) {
    val calleTecData = state.calleTecData
    // A TEXT step shows the missing-sensor warning, while an INSTRUCTION step shows its title,
    // image and description.
    when (calleTecData.type) {
        StepType.TEXT -> {
            NoCalleTecWarning()
        }
        StepType.INSTRUCTION -> {
            InstructionRow(calleTecData.title, calleTecData.imageUrl, calleTecData.description)
        }
    }
}

/**
 * Option rows of one list, followed by the weight row when it belongs to this list
 */
@Composable
public fun SettingsToggleList(
    state: WelveViaSuggestedSettingsViewState,
    items: List<CookingOption>,
    groupIndex: Int? = null,
    onInfoClick: () -> Unit,
    onLearnMoreClick: (CookingOption) -> WelveViaToggleData?,
    onToggleClick: (CookingOption) -> Unit,
    labelResolver: LabelResolver = koinInject()
) {
    val weight = state.weight
    // Number of rows in this list, including the weight row
    val itemCount = if (state.isSupexOven) {
        items.size + if (weight != null && groupIndex == state.optionsListGroupedForSupex.lastIndex) 1 else 0
    } else {
        if (weight == null) state.options.size else state.options.size + 1
    }
    // rowIndices.lastIndex equals itemCount - 1 and is used only to decide which option row leaves
    // out its divider.
    val rowIndices = (0 until itemCount).toList()

    items.forEachIndexed { index, item ->
        val toggleContent = onLearnMoreClick(item)
        val trailing: SwitchTrailing?
        val onClick: (() -> Unit)?
        if (toggleContent != null) {
            trailing = SwitchTrailing(checked = toggleContent.isOn, onCheckedChange = { toggleContent.onClick(it) })
            onClick = null
        } else {
            onClick = { onToggleClick(item) }
            trailing = null
        }
        // TOGGLE options show their label as the value with no title. Other options show the label
        // as the title and the first value's label as the value, or empty text when there are no
        // values.
        val title = if (item.type == OptionType.TOGGLE) null else item.label
        val value = if (item.type == OptionType.TOGGLE) {
            item.label
        } else {
            item.values.firstOrNull()?.label ?: ""
        }
        SettingsListItem(
            modifier = Modifier.testTag(item.testTag),
            title = title,
            value = TextValue(value),
            trailing = trailing,
            showDivider = index != rowIndices.lastIndex,
            onClick = onClick
        )
    }

    // This uses the same conditions as the extra row in itemCount, so the weight row appears once,
    // in the last group when isSupexOven is true. An empty group list has lastIndex -1, which a
    // real group index never matches.
    val showWeight = if (state.isSupexOven) {
        groupIndex == state.optionsListGroupedForSupex.lastIndex && weight != null
    } else {
        weight != null
    }
    if (showWeight) {
        // The Button role marks the weight row as actionable for accessibility, and tapping it
        // calls onInfoClick.
        SettingsListItem(
            modifier = Modifier
                .testTag("WelveViaSuggestedSettingsView weight setting")
                .semantics { role = Role.Button },
            title = labelResolver.getString("Weight_Header"),
            value = TextValue(state.weightText),
            showDivider = false,
            onClick = onInfoClick
        )
    }
}

/**
 * Remote options that can be set
 */
@Composable
fun RemoteOptionsSection(
    state: WelveViaSuggestedSettingsViewState,
    onInfoClick: () -> Unit,
    onLearnMoreClick: (CookingOption) -> WelveViaToggleData?,
    onToggleClick: (CookingOption) -> Unit,
    labelResolver: LabelResolver = koinInject()
) {
    // When hasOptions is false, nothing from this section is drawn, including the weight row.
    if (state.hasOptions) {
        OptionHeader(
            text = labelResolver.getString("Remote_Options")
        )

        if (!state.isSupexOven) {
            RemoteOptionsPlain(state, onInfoClick, onLearnMoreClick, onToggleClick)
        } else {
            RemoteOptionsGrouped(state, onInfoClick, onLearnMoreClick, onToggleClick)
        }
    }
}

/**
 * Header above suggested settings
 */
@Composable
fun SettingsHeader(
    data: WelveViaSuggestedSettingsViewState,
    resourceStrings: LabelResolver = koinInject()
) {
    Column(
        modifier = Modifier.padding(bottom = AppSpacing.headerBottom()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OptionHeader(
            text = resourceStrings.getString(Keys.textKey("Settings_Header"))
        )

        val programName = data.programName
        // Merged semantics let accessibility read the card as one node. The card is shown with a
        // chevron but disabled, and programName serves as both the title and its content
        // description.
        SettingsSummaryCard(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            title = TitleContent(programName, 2, null, contentDescriptionFor(programName)),
            subtitle = formatSettings(data.programSettings),
            showChevron = true,
            enabled = false,
            style = SurfaceStyle.OnBackground,
        )
    }
}

/**
 * Settings grouped into several cards, one per group
 */
@Composable
fun RemoteOptionsGrouped(
    data: WelveViaSuggestedSettingsViewState,
    onInfoClick: () -> Unit,
    onLearnMoreClick: (CookingOption) -> WelveViaToggleData?,
    onToggleClick: (CookingOption) -> Unit
) {
    // The loop index becomes groupIndex, so only the last group's card gets the weight row, and
    // each card gets group spacing below it.
    data.optionsListGroupedForSupex.forEachIndexed { index, group ->
        ButtonBar(
            modifier = Modifier.padding(bottom = AppSpacing.groupSpacing()),
            params = ButtonParams(
                kind = CardDefaults.Default,
            ),
        ) {
            SettingsToggleList(data, group as List<CookingOption>, index, onInfoClick, onLearnMoreClick, onToggleClick)
        }
    }
}

/**
 * Parses a JSON object into a Device.
 */
public fun fromJson(jsonObject: JsonObject): Device {
    // "type" is required: a missing key makes get return null, and .asString then throws
    // NullPointerException, which is caught below. The other fields use ?., so missing keys become
    // null.
    try {
        val type = DeviceType.fromJson(jsonObject.get("type").asString)
        val name = jsonObject.get("name")?.asString
        val model = jsonObject.get("model")?.asString
        val brand = jsonObject.get("brand")?.asString
        val architecture = jsonObject.get("architecture")?.asString
        return Device(type, name, model, brand, architecture)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Device", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Device", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Device", e)
    }
}

/** [SettingsHeader] with its resolver given, in the compiled form without a defaults mask (app.navigation.ComposeContentLambda kind 22). */
@JvmName("SettingsHeader")
@Composable
fun SettingsHeaderOf(data: WelveViaSuggestedSettingsViewState, resourceStrings: LabelResolver) {
    // Passing the resolver explicitly means the koinInject default of SettingsHeader is not used.
    SettingsHeader(data, resourceStrings)
}
