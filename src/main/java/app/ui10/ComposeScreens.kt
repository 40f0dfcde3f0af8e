/*
 * Builds the Compose screens for the timer and the zone editor, plus the helpers they share.
 * ZoneEditorScreen reads the store's state, derives a local edit mode and a command to dispatch,
 * and passes them to ZoneEditorScaffold. The scaffold picks the title, back behaviour and top
 * action, and hands the bottom row to ZoneEditorButtons, with MapOverlayBox drawing the map.
 * TimerScreen turns a timer view model's state and messages into a snackbar and a
 * FanTimerCountdown. ComposeDialogHost places content in a platform dialog window through the
 * layout form of TitledContainer, and the remaining overloads adapt the zone screens' state
 * objects to these functions. The file-level suppression of invisible-member errors is what lets
 * this code construct DialogWrapper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.navigation.NavController
import app.account.ui.ZoneEditMode
import app.account.ui.ZoneMapArea
import app.api.Keys
import app.button.ButtonStyle
import app.commands.Command
import app.screens2.LaunchedOnce as LaunchOnce
import app.screens2.VerticalSpacer
import app.connectivity2.EventTracker
import app.strings.Strings
import app.core.Translator
import androidx.compose.foundation.clickable
import app.actions2.ActionViewModel
import app.map.RobotState
import app.ui7.StateSetter
import app.zones.ZoneDetails
import app.zones.ZonesState
import app.connectivity2.LabelResolver
import app.zones.ZoneEditState
import app.zones.ZoneGroup
import app.connectivity2.text
import app.countdown.CountdownSize
import app.countdown.CountdownTimer
import app.snackbar.SnackbarType
import app.robot.maps.RobotMap2 as RobotMap
import app.mapeditor.commands.EditAvoidZoneCommand
import app.mapeditor.commands.EditCleanZoneCommand
import app.mapeditor.commands.ResetZoneEditCommand
import app.mapeditor.model.MapDisplayState
import app.map.MapEditMode as MapEditorMode
import app.message.ScreenMessage as MessageState
import app.notifications.MessageType
import app.ui5.FullPanel as PanelContainer
import app.ui.topbar.NavigationIcon
import app.panel.model.PanelAction
import app.panel.style.SheetStyle
import sizing.ScreenFraction as SheetHeight
import app.snackbar.AppSnackbarHost
import app.snackbar.rememberSnackbarController
import app.care.debugmenu.AppState
import theme.AppTheme
import app.timer.TimerUiState
import app.timer3.TimerViewModel
import app.ui10.TimerActions
import components.AppButton
import app.ui11.AppText
import app.ui11.ComposeScreens2
import app.ui11.MapEditorLayout
import checkout.StatefulViewModel5 as StatefulViewModel
import app.wellbeing.ZoneDraft
import app.zones.ZoneSupportResolver
import app.zones.dialog.NewZoneDialogContent
import app.zones.model.Zone
import app.zones.model.ZoneShape
import app.zones.model.ZoneSupport
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Compose screen helpers.
 */
object ComposeScreens {

    /** Hosts [content] in a platform dialog window attached to the current view. */
    @Composable
    fun ComposeDialogHost(
        onDismiss: () -> Unit,
        properties: DialogProperties = DialogProperties(),
        content: @Composable () -> Unit,
    ) {
        // The view, density and layout direction are read here, in the caller's composition, so
        // the dialog window uses the same host view and the same screen metrics as the screen that
        // opened it.
        val view = LocalView.current
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        // The composition context links the dialog's content to the caller's composition, so
        // composition locals and invalidations from the caller also reach the dialog.
        val composition = rememberCompositionContext()
        // Wrapping content in rememberUpdatedState lets the dialog always run the latest lambda
        // without rebuilding the window. The setContent block below is set up once per host and
        // calls currentContent on each recomposition.
        val currentContent by rememberUpdatedState(content)
        // rememberSaveable keeps the same dialog id across activity recreation and configuration
        // changes, while a fresh UUID is drawn only the first time this host enters composition.
        val dialogId = rememberSaveable { UUID.randomUUID() }
        // The wrapper is rebuilt only when the view or the density changes. Changes to onDismiss,
        // properties and layout direction are pushed into the existing wrapper by the SideEffect
        // below, not by rebuilding it.
        val dialogHost = remember(view, density) {
            DialogWrapper(onDismiss, properties, view, layoutDirection, density, dialogId).apply {
                setContent(composition) {
                    TitledContainer(Modifier) { currentContent() }
                }
            }
        }

        // Show the window while the host is in composition and tear it down when it leaves.
        DisposableEffect(dialogHost) {
            // Keyed on dialogHost, so a rebuilt wrapper first dismisses and disposes the previous
            // one in onDispose, then shows itself. At most one window per host is on screen.
            dialogHost.show()
            onDispose {
                dialogHost.dismiss()
                // Disposing the composition releases the content set with setContent. Dismissing
                // alone would only hide the window.
                dialogHost.disposeComposition()
            }
        }

        // Runs after every successful recomposition, so the latest dismiss callback, properties
        // and layout direction reach the window even though the wrapper itself is remembered.
        SideEffect {
            dialogHost.updateParameters(onDismiss, properties, layoutDirection)
        }
    }

    /** Timer screen. */
    @Composable
    fun TimerScreen(
        navController: NavController,
        timerName: String,
    ) {
        // The view model is resolved through Koin with timerName as its parameter, so the timer
        // name decides which timer's state the screen shows.
        val viewModel: TimerViewModel = koinViewModel(parameters = { parametersOf(timerName) })
        val state by viewModel.uiState.collectAsState()
        val message: MessageState by viewModel.message.collectAsState()
        val translator = koinInject<Translator>()
        val snackbarController = rememberSnackbarController()

        // The effect exists only while the message is visible, and is keyed on the message value,
        // so a new message restarts it and a message that is no longer visible removes it.
        if (message.visible) {
            LaunchedEffect(message) {
                // Warnings become warning snackbars. Every other message type is shown as an info
                // snackbar.
                if (message.type == MessageType.Warning) {
                    snackbarController.show(SnackbarType.WARNING, message.text)
                } else {
                    snackbarController.show(SnackbarType.INFO, message.text)
                }
                // The message is marked as shown right after it is shown. Otherwise the same
                // snackbar would be shown again while visible stays true.
                viewModel.onMessageShown()
            }
        }
        // When the view model asks to close, the screen pops itself and clears the flag in the
        // same pass. Without the reset, every later recomposition that still saw closeRequested
        // would pop the back stack again.
        if (state.closeRequested) {
            navController.popBackStack()
            viewModel.updateState { it.copy(closeRequested = false) }
        }

        // The top bar's back icon pops the stack directly. The bottom bar holds the timer actions,
        // and the content is the countdown built from the current state.
        PanelContainer(
            title = translator.text("Timer_Header"),
            navigation = NavigationIcon(onClick = navController::popBackStack),
            snackbarHost = { AppSnackbarHost(snackbarController) },
            bottomBar = { TimerActions(state, navController, timerName, viewModel) },
            content = { FanTimerCountdown(state, translator) },
        )
    }

    /** Map overlay composable that overlays the map + tool panels. */
    @Composable
    fun MapOverlayBox(
        modifier: Modifier,
        map: RobotMap,
        displayState: MapDisplayState,
        editorMode: MapEditorMode,
    ) {
        // The modifier is applied to the surrounding Box, so callers decide the size and the
        // weight of the map area, and the map content is drawn inside it.
        Box(modifier = modifier) {
            ComposeScreens2.MapContent(map, displayState, editorMode)
        }
    }

    /** Zone editor screen. */
    @Composable
    fun ZoneEditorScreen(
        zoneId: String,
        viewModel: StatefulViewModel,
        navController: NavController,
        mapId: String,
        onEditMap: () -> Unit,
        onEditZone: () -> Unit,
        onAddCleanZoneNext: () -> Unit,
        onAddAvoidZoneNext: () -> Unit,
    ) {
        // The store's state is collected on the main dispatcher, and every change to it recomposes
        // the whole editor screen.
        val state by viewModel.store.state.asStateFlow().collectAsState(Dispatchers.Main)
        // If the storage entry for mapId is missing or is not a RobotMap, the function returns at
        // once and the screen draws nothing.
        val map = state.coreState.storages.get(mapId) as? RobotMap
            ?: return
        // A null capabilities object counts as unlocked, because only an explicit true sets
        // isLocked.
        val isLocked = map.capabilities?.isLocked == true
        val editorMode = state.mapEditor.mode
        // The screen counts as busy while the storages sync or while the zone editor saves. Either
        // one alone is enough.
        val isBusy = state.coreState.storages.isSyncing || state.zoneEditor.isSaving
        // The remembered mode is reassigned from the store's editor mode on every recomposition
        // below. The ZoneMapArea callback writes into the same state.
        var mode by remember { mutableStateOf(ZoneEditMode.Normal) }
        // Both edit modes map to the single EditZone mode. Any editor mode not listed maps to
        // Normal.
        mode = when (editorMode) {
            MapEditorMode.AddCleanZone -> ZoneEditMode.AddCleanZone
            MapEditorMode.AddAvoidZone -> ZoneEditMode.AddAvoidZone
            MapEditorMode.EditCleanZone, MapEditorMode.EditAvoidZone -> ZoneEditMode.EditZone
            else -> ZoneEditMode.Normal
        }

        // Keep the editor's command state in sync with the current editing mode.
        val editedShape = state.mapEditor.editedShape
        val pncId = map.pncId
        // Each edit mode becomes a command only once an edited shape exists. For example,
        // EditCleanZone with a null shape gives no command, so nothing is dispatched. Every mode
        // outside the two edit modes produces a reset command.
        val command: Command? = when (editorMode) {
            MapEditorMode.EditCleanZone ->
                if (editedShape != null) EditCleanZoneCommand(pncId, zoneId, isLocked, editedShape) else null
            MapEditorMode.EditAvoidZone ->
                if (editedShape != null) EditAvoidZoneCommand(pncId, zoneId, isLocked, editedShape) else null
            else -> ResetZoneEditCommand(false)
        }
        // The command is null only for an edit mode without a shape. In every other mode a command
        // is dispatched, including the reset outside editing.
        if (command != null) {
            // Dispatch runs in an effect keyed on the command's inputs, so it repeats only when
            // those inputs change.
            LaunchedEffect(editorMode, editedShape, pncId, zoneId, isLocked) {
                viewModel.dispatch(command)
            }
        }

        // The layout gets the map and the panel as two slots. Both read the same mode, so a mode
        // change redraws the map area and the panel together.
        MapEditorLayout(
            mapContent = {
                ZoneMapArea(map, zoneId, viewModel, isLocked, isBusy, navController, mode) { mode = it }
            },
            panelContent = {
                ZoneEditorScaffold(
                    mode = mode,
                    state = state,
                    zoneId = zoneId,
                    viewModel = viewModel,
                    navController = navController,
                    map = map,
                    isBusy = isBusy,
                    onNewZone = { show -> viewModel.startNewZone(show) },
                    onEditMap = onEditMap,
                    onEditZone = onEditZone,
                    onAddCleanZoneNext = onAddCleanZoneNext,
                    onAddAvoidZoneNext = onAddAvoidZoneNext,
                )
            },
        )
    }

    /** Zone editor scaffold. */
    @Composable
    fun ZoneEditorScaffold(
        mode: ZoneEditMode,
        state: AppState,
        zoneId: String,
        viewModel: StatefulViewModel,
        navController: NavController,
        map: RobotMap,
        isBusy: Boolean,
        onNewZone: (Boolean) -> Unit,
        onEditMap: () -> Unit,
        onEditZone: () -> Unit,
        onAddCleanZoneNext: () -> Unit,
        onAddAvoidZoneNext: () -> Unit,
    ) {
        // The translator is remembered, so one instance serves every recomposition of the
        // scaffold.
        val translator = remember { Translator() }
        GlobalContext.get().get<ZoneSupportResolver>()
        // A map with no zones list is treated as an empty list.
        val zones = map.zones ?: emptyList()
        // When no zone has this id, a default Zone is used. The title and the focus below then
        // read that default.
        val zone = zones.firstOrNull { it.id == zoneId } ?: Zone()
        val mapEditor = state.mapEditor
        val displayState = mapEditor.displayState
        val editState = state.zoneEditor.editState
        val snackbarController = rememberSnackbarController()
        // The tip flag is looked up for this map's pncId through several nullable steps. Any
        // missing step, or a missing flag, gives false.
        val tipVisible = state.tips.entries?.get(map.pncId)?.settings?.flags?.get("caldatiaTipVisibleKey")
            ?: false
        var showDiscardDialog by remember { mutableStateOf(false) }

        val editorMode = mapEditor.mode
        // Focus runs only when the map has zones, and runs again each time the editor mode
        // changes, so switching modes centres the map on the zone again.
        if (zones.isNotEmpty()) {
            LaunchedEffect(editorMode) {
                viewModel.focusZone(map, zone)
            }
        }

        // The tip is shown only if tipVisible holds when the block runs. It uses the scaffold's
        // own snackbar controller and translator.
        LaunchOnce {
            if (tipVisible) {
                viewModel.showCaldatiaTip(map, snackbarController, translator)
            }
        }

        // Adding zones counts as allowed for every support level except NotSupported, and the
        // result gates the new-zone button.
        val zonesSupported =
            ZoneSupportResolver.supportOf(zones, map.capabilities?.zoneSupport) != ZoneSupport.NotSupported

        // The when expression covers all four modes. Editing shows the zone's own name, Normal
        // shows the edit state's title, and the two add modes show fixed translated titles.
        val title = when (mode) {
            ZoneEditMode.EditZone -> zone.name
            ZoneEditMode.Normal -> editState.title
            ZoneEditMode.AddCleanZone -> translator.text("Maps_NewCleanZone_Title")
            ZoneEditMode.AddAvoidZone -> translator.text("Maps_NewAvoidZone_Title")
        }

        // Back with unsaved changes only sets the discard flag. Without unsaved changes it closes
        // the editor for this map and zone before popping the screen.
        val navigation = NavigationIcon(
            onClick = {
                if (editState.hasUnsavedChanges) {
                    showDiscardDialog = true
                } else {
                    viewModel.closeZoneEditor(map.pncId, zoneId)
                    navController.popBackStack()
                }
            },
        )

        // The edit action is only offered while nothing is in progress.
        val action = if (!isBusy) {
            // Only EditZone and Normal get an icon. The add modes get none, so they have no top
            // action.
            val icon: Int? = when (mode) {
                ZoneEditMode.EditZone, ZoneEditMode.Normal -> 2131165959
                else -> null
            }
            if (icon != null) {
                // One action serves both modes: in Normal it edits the map, and in EditZone it
                // edits the zone.
                PanelAction(
                    icon = icon,
                    onClick = { if (mode == ZoneEditMode.Normal) onEditMap() else onEditZone() },
                )
            } else {
                null
            }
        } else {
            null
        }

        // The panel is not scrollable, so the map overlay fills the content area through
        // fillMaxSize. The bottom bar gets the shape, the busy flag, whether zones are supported
        // and canSave.
        PanelContainer(
            scrollable = false,
            title = title,
            navigation = navigation,
            action = action,
            snackbarHost = { AppSnackbarHost(snackbarController) },
            bottomBar = {
                ZoneEditorButtons(
                    viewModel = viewModel,
                    map = map,
                    mode = mode,
                    editedShape = mapEditor.editedShape,
                    isBusy = isBusy,
                    canAddZone = zonesSupported,
                    enabled = editState.canSave,
                    translator = translator,
                    onNewZone = onNewZone,
                    onAddCleanZoneNext = onAddCleanZoneNext,
                    onAddAvoidZoneNext = onAddAvoidZoneNext,
                )
            },
            content = {
                MapOverlayBox(Modifier.fillMaxSize(), map, displayState, editorMode)
            },
        )
    }

    /** Zone editor buttons row. */
    @Composable
    fun ZoneEditorButtons(
        viewModel: StatefulViewModel,
        map: RobotMap,
        mode: ZoneEditMode,
        editedShape: ZoneShape?,
        isBusy: Boolean,
        canAddZone: Boolean,
        enabled: Boolean,
        translator: Translator,
        onNewZone: (Boolean) -> Unit,
        onAddCleanZoneNext: () -> Unit,
        onAddAvoidZoneNext: () -> Unit,
    ) {
        // isSaving drives the save button's spinner. A save click sets it, and it clears only when
        // isBusy changes to false, which restarts the effect keyed on isBusy.
        var isSaving by remember { mutableStateOf(false) }
        LaunchedEffect(isBusy) {
            if (!isBusy) isSaving = false
        }
        // The event tracker is injected from Koin and used only by the new-zone button.
        val eventTracker = koinInject<EventTracker>()

        Column(Modifier) {
            when (mode) {
                // In Normal mode the column holds the new-zone button only when zones are
                // supported. Otherwise the bottom bar is left empty.
                ZoneEditMode.Normal -> {
                    if (canAddZone) {
                        AppButton(
                            modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingLarge),
                            text = translator.text("Maps_NewZone_Button"),
                            style = ButtonStyle.EMPHASIS,
                            enabled = enabled,
                            onClick = {
                                eventTracker.trackNewZone(map)
                                onNewZone(true)
                            },
                        )
                    }
                }
                // Cancel and Save share the row width equally through weight 1 with fill. A small
                // spacer sits between them.
                ZoneEditMode.EditZone -> Row(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingMedium),
                ) {
                    // Cancel follows only the enabled flag, so it stays usable while the screen is
                    // busy.
                    AppButton(
                        modifier = Modifier.weight(1f, true),
                        text = translator.text("Cancel_Button"),
                        style = ButtonStyle.SUBTLE,
                        enabled = enabled,
                        onClick = { viewModel.cancelZoneEdit() },
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimens.spacingSmall))
                    // Save needs the screen to be idle as well as enabled. A click with no edited
                    // shape does nothing and leaves the spinner off.
                    AppButton(
                        modifier = Modifier.weight(1f, true),
                        text = Strings.text(Keys.keyOf("Save_Button")),
                        style = ButtonStyle.EMPHASIS,
                        loading = isSaving,
                        enabled = !isBusy && enabled,
                        onClick = {
                            if (editedShape != null) {
                                isSaving = true
                                viewModel.saveZone(editedShape)
                            }
                        },
                    )
                }
                // Both add modes confirm the drawn shape with the view model before moving to the
                // next step. Without a shape, a click neither confirms nor moves on.
                ZoneEditMode.AddCleanZone -> AppButton(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingLarge),
                    text = translator.text("Next_Button"),
                    style = ButtonStyle.EMPHASIS,
                    enabled = enabled,
                    onClick = {
                        if (editedShape != null) {
                            viewModel.confirmZoneShape(editedShape)
                            onAddCleanZoneNext()
                        }
                    },
                )
                // Same flow as the clean-zone branch, but it continues through the avoid-zone
                // callback.
                ZoneEditMode.AddAvoidZone -> AppButton(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingLarge),
                    text = translator.text("Next_Button"),
                    style = ButtonStyle.EMPHASIS,
                    enabled = enabled,
                    onClick = {
                        if (editedShape != null) {
                            viewModel.confirmZoneShape(editedShape)
                            onAddAvoidZoneNext()
                        }
                    },
                )
            }
        }
    }

    /** Fan timer countdown view. */
    @Composable
    fun FanTimerCountdown(
        state: TimerUiState,
        translator: Translator,
    ) {
        // The heading column only fills the width. The second column below fills the rest of the
        // space and centres the countdown in it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimens.spacingMedium,
                    vertical = AppTheme.dimens.spacingLarge,
                ),
                text = Strings.text(Keys.keyOf("FanTimer_TurnOff_Countdown")),
                style = AppTheme.typography.title,
                color = AppTheme.colors.textSecondary,
            )
        }
        // The bottom padding is twice the extra-large spacing. This lifts the centred countdown
        // above the true middle of the space.
        Column(
            modifier = Modifier
                .padding(bottom = AppTheme.dimens.spacingXLarge + AppTheme.dimens.spacingXLarge)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The huge spacer pushes the timer further down inside the centred column.
            VerticalSpacer(AppTheme.dimens.spacingHuge)
            // remaining is converted from seconds to a Duration, while total is passed as the raw
            // number of seconds.
            CountdownTimer(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .wrapContentHeight(Alignment.CenterVertically),
                remaining = state.remainingSeconds.toDuration(DurationUnit.SECONDS),
                total = state.totalSeconds,
                size = CountdownSize.BIG,
                showSeconds = true,
                animate = true,
                label = state.label,
            )
        }
    }

    /** Fan timer countdown view of the timer screen's state: the chosen duration, with its label. */
    @Composable
    fun FanTimerCountdown(
        state: app.timer3.ApplianceStateChange,
        translator: Translator,
    ) {
        // The chosen duration is turned into whole seconds. For example, 1 hour and 30 minutes
        // gives 3600 + 1800 = 5400.
        val seconds = state.hours * 3600 + state.minutes * 60
        // The same value is passed as both remaining and total, so the countdown shows a full,
        // unstarted timer of that length.
        FanTimerCountdown(TimerUiState(seconds, seconds, state.durationLabel), translator)
    }

    /** Sheet that lets the user start a new zone. */
    @JvmStatic
    @Composable
    fun NewZoneDialog(
        onZoneCreated: (String) -> Unit,
        zoneName: String,
        zoneId: String,
        viewModel: StatefulViewModel,
        onlyAvoid: Boolean,
        confirmWithMap: Boolean,
        onDismiss: (Boolean) -> Unit,
        isMagicDust: Boolean,
        navController: NavController,
    ) {
        // A new translator, event tracker lookup and draft are created on each recomposition,
        // because none of them is remembered.
        val translator = Translator()
        val eventTracker = koinInject<EventTracker>()
        val draft = ZoneDraft()
        // The sheet is limited to a fraction of the screen height when confirming on the map.
        val height = if (confirmWithMap) {
            // With confirmWithMap the height is the preset fraction times the screen height in dp,
            // taken from the current configuration.
            val cfg = LocalConfiguration.current
            SheetHeight.P75.fraction * cfg.screenHeightDp
        } else {
            // NaN becomes an unspecified Dp in height.dp, and Modifier.height with an unspecified
            // value leaves the height to the content.
            Float.NaN
        }

        // Back closes the sheet through onDismiss(false) when confirming on the map. Otherwise it
        // pops the navigation stack.
        PanelContainer(
            modifier = Modifier.height(height.dp),
            title = Strings.text(Keys.keyOf("Maps_NewZone_Title")),
            navigation = NavigationIcon(
                onClick = {
                    if (confirmWithMap) {
                        onDismiss(false)
                    } else {
                        navController.popBackStack()
                    }
                },
            ),
            style = SheetStyle,
            content = {
                NewZoneDialogContent(
                    translator, isMagicDust, viewModel, zoneName, zoneId, onlyAvoid,
                    onZoneCreated, eventTracker, draft, onDismiss,
                )
            },
        )
    }

    /** Lays out [content] at the origin, sized to its largest child. */
    @Composable
    fun TitledContainer(
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        // Every child is measured with the parent's full constraints, and each one is placed at
        // the origin, so children overlap instead of stacking.
        Layout(content = content, modifier = modifier) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            // The box takes the largest child width and the largest child height. For example,
            // children of 100×40 and 60×80 give 100×80. With no children it falls back to the
            // minimum constraints.
            val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
            val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
            layout(width, height) {
                // placeRelative mirrors the x position in right-to-left layouts. At x 0 this keeps
                // each child at the start edge.
                placeables.forEach { it.placeRelative(0, 0) }
            }
        }
    }

    /**
     * The zone sheet's title row with the open zone's [details] under it (app.account.ui.SheetStateContent):
     * a tap on the row opens or closes the sheet ([setSheetState]); while [editMode], an OK button
     * under the details ends the edit ([stateSetter]) and closes the sheet ([onToggle]).
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun TitledContainer(
        onToggle: (Any?) -> Unit,
        details: ZoneDetails?,
        title: String,
        actionViewModel: ActionViewModel,
        enabled: Boolean,
        sheetOpen: Boolean,
        setSheetState: (Boolean) -> Unit,
        editMode: Boolean,
        stateSetter: StateSetter,
    ) {
        // The title row is always shown. The details and the OK button appear below it only while
        // the sheet is open and details exist.
        Column(Modifier.fillMaxWidth()) {
            // A tap on the title flips the sheet, passing the negation of sheetOpen to
            // setSheetState. While disabled, taps do nothing.
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = enabled) { setSheetState(!sheetOpen) }
                    .padding(horizontal = AppTheme.dimens.spacingLarge, vertical = AppTheme.dimens.spacingMedium),
                text = title,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
            )
            if (sheetOpen && details != null) {
                AppText(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingLarge),
                    text = details.name,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textSecondary,
                )
                // The OK button calls stateSetter first and only then closes the sheet with
                // onToggle(false).
                if (editMode) {
                    AppButton(
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingLarge),
                        text = Strings.text(Keys.keyOf("Ok_Button")),
                        style = ButtonStyle.EMPHASIS,
                        enabled = enabled,
                        onClick = {
                            stateSetter.invoke()
                            onToggle(false)
                        },
                    )
                }
            }
        }
    }

    /**
     * The zone editor buttons as app.account.ui.SheetToggleContent calls them, with the zone
     * screens' state: the [ZoneEditorButtons] of the zone editor store of Koin, on the robot's
     * map, with the shape, busy flag and room for a zone of [zonesState]. A new zone opens the sheet
     * ([sheetToggle]); [onPrimary] and [onSecondary] go on after a clean or avoid zone's shape.
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun ZoneEditorButtons(
        mode: ZoneEditMode,
        zonesState: ZonesState,
        title: String,
        actionViewModel: ActionViewModel,
        stateSetter: StateSetter,
        robot: RobotState,
        enabled: Boolean,
        sheetToggle: (Boolean) -> Unit,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
        onTertiary: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // The view model and translator come from Koin. The buttons are enabled only when the
        // caller allows it and the connection is up, and sheetToggle takes the place of onNewZone.
        ZoneEditorButtons(
            koinViewModel<StatefulViewModel>(),
            robot.map,
            mode,
            zonesState.editedShape,
            zonesState.isBusy,
            zonesState.canAddZone,
            enabled && zonesState.connection.connected,
            koinInject<Translator>(),
            sheetToggle,
            onPrimary,
            onSecondary,
        )
    }

    /** The map overlay as the zone screens call it, with the robot whose map it shows ([MapOverlayBox] on [robot]'s map). */
    @Composable
    fun MapOverlayBox(
        modifier: Modifier,
        robot: RobotState,
        displayState: MapDisplayState,
        editorMode: MapEditorMode,
    ) {
        // The robot is reduced to its map, so both overloads draw the same overlay.
        MapOverlayBox(modifier, robot.map, displayState, editorMode)
    }

    /**
     * The zones screen (app.account.ui.ZonesScreenContent): the robot's map, the add-zones hint
     * while [showHint], the zones of [zoneGroup] (a tap hands the zone to [onSelect]), and, while a
     * zone is edited ([mode] other than normal), a cancel button ([onSecondary]) and a save button
     * ([onPrimary], while [editing] can be saved); a spinner while [loading].
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun ZonesScreen(
        actionViewModel: ActionViewModel,
        robot: RobotState,
        mode: ZoneEditMode,
        zoneGroup: ZoneGroup,
        editing: ZoneEditState,
        loading: Boolean,
        showHint: Boolean,
        labelResolver: LabelResolver,
        onSelect: (Any?) -> Unit,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
    ) {
        // The column fills the screen. The map takes whatever height is left after the hint, the
        // zone rows and the button row.
        Column(Modifier.fillMaxSize()) {
            if (showHint) {
                AppText(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.spacingLarge),
                    text = labelResolver.getString("Maps_AddZones_Body"),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textSecondary,
                )
            }
            // The map is always drawn in the zone-editor mode and focuses the zone id from the
            // robot's details, which may be null.
            MapOverlayBox(Modifier.weight(1f), robot.map, MapDisplayState(focusedZoneId = robot.details?.zoneId), MapEditorMode.ZoneEditor)
            // Each zone gets one tappable row, and rows stop reacting while loading.
            zoneGroup.zones.forEach { zone ->
                AppText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !loading) { onSelect(zone) }
                        .padding(horizontal = AppTheme.dimens.spacingLarge, vertical = AppTheme.dimens.spacingMedium),
                    text = zone.name,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                )
            }
            // The cancel and save row appears in every mode except Normal.
            if (mode != ZoneEditMode.Normal) {
                Row(modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingMedium)) {
                    AppButton(
                        modifier = Modifier.weight(1f, true),
                        text = labelResolver.getString("Cancel_Button"),
                        style = ButtonStyle.SUBTLE,
                        enabled = !loading,
                        onClick = onSecondary,
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimens.spacingSmall))
                    // Save shows a spinner while loading and needs the edit state to allow saving.
                    // Cancel is disabled only while loading.
                    AppButton(
                        modifier = Modifier.weight(1f, true),
                        text = labelResolver.getString("Save_Button"),
                        style = ButtonStyle.EMPHASIS,
                        loading = loading,
                        enabled = editing.canSave && !loading,
                        onClick = onPrimary,
                    )
                }
            }
        }
    }
}
