/*
 * Builds the robot map editor screen: a map view in a panel with a bottom action bar, plus a
 * collapsible sheet with editing content and two confirmation dialogs. MapEditorRoute reads the
 * store's state once per recomposition and feeds the same values to both the sheet
 * (MapEditContent) and the main panel (MapEditorScaffold). Which title, icon and buttons appear is
 * chosen from the current MapEditMode. The button clicks call ActionViewModel methods, passing
 * MutableState flags such as isSaving or isDeleting that drive the progress indicators. The file
 * ends with small helpers for chart totals and scales, cleaning-state defaults, repository refresh
 * and command sending.
 */
package app.ui10
import app.actions2.ActionViewModel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asStateFlow
import java.util.ArrayList
import app.bottomsheet.SheetState
import bottomsheet.SheetStateRequest
import app.button.ButtonStyle
import command.CommandSetting
import common.CollectEffect
import components.ConfirmationDialog
import org.koin.core.context.GlobalContext.get as koin
import components.ButtonContent
import components.MapSheetScaffold
import components.PiceaMapView
import coroutine.ApplianceRepository
import coroutine.ApplianceRepositoryImpl
import caldatia.SytanixCaldaTiaState
import app.connectivity2.LabelResolver
import app.connectivity2.localizedText
import app.map.MapEditMode
import robotmap.MapRoomData
import app.ui5.Panel
import panelaction.IconAction
import navigation.rememberNavigationAction
import app.ui5.ScreenPanelStyle
import app.ui5.SheetPanelStyle
import piceamap.SytanixMap
import rvc.WellbeingRvcGeneral
import screenstate.MapScreenState
import sizing.ScreenFraction
import app.snackbar.SnackbarController
import app.snackbar.AppSnackbarHost as SnackbarControllerHost
import app.snackbar.rememberSnackbarController
import app.dalvolia.VacuumStatusHelper
import app.api.textKey
import theme.AppTheme
import upstream.UpStreamHandler
import vehicle.VehicleSource
import wellbeing.CleaningState
import wellbeing.WellbeingRvcChartValue
import app.ui11.coreState
import app.ui11.sytanixMapState

@Composable
fun PlannerScreen(
    modifier: Modifier,
    appliance: WellbeingRvcGeneral?,
    map: SytanixMap?,
    mapMode: MapEditMode,
    sytanixMapState: MapRoomData,
    sytanixCaldaTiaState: SytanixCaldaTiaState
) {
    // The caller's modifier sizes the box, and the map view fills it; a null map is replaced by an
    // empty SytanixMap so the view always gets a map.
    Box(modifier = modifier) {
        PiceaMapView(appliance, map ?: SytanixMap(), mapMode, sytanixCaldaTiaState, sytanixMapState)
    }
}

@Composable
internal fun MapEditorRoute(
    applianceId: String,
    actionViewModel: ActionViewModel,
    navController: NavController
) {
    val store = actionViewModel.store
    // Collecting on Dispatchers.Main turns the store's state flow into Compose state. Every
    // reading of appState.value below subscribes this composable, so any store update recomposes
    // the whole route.
    val appState = store.stateFlow.asStateFlow().collectAsState(Dispatchers.Main)

    // The appliance for applianceId must exist in applianceLocationState and must be a
    // WellbeingRvcGeneral. Otherwise the cast throws, and the screen cannot compose.
    val wrapper = appState.value.coreState.applianceLocationState.get(applianceId) as WellbeingRvcGeneral
    val map = appState.value.pushSettingState.map
    val sytanixMapState = appState.value.sytanixMapState
    // A missing mode falls back to Normal, so the title, bottom bar and sheet always have a mode
    // to branch on.
    val mapEditMode = sytanixMapState.mapMode ?: MapEditMode.Normal
    val title = appState.value.pushSettingState.name
    // With no map this is 0; it only counts rooms and does not check that a map is present, which
    // hasMapAreas does below.
    val numRooms = map?.rooms?.size ?: 0

    val statusHelper = koin().get<VacuumStatusHelper>()
    // The sheet uses this low-battery flag together with statusHelper.isUpdating as its "updating"
    // signal. The main panel instead reads appState.value.isUpdatingMap, so the two parts can
    // disagree.
    val isLowBatteryMode = latestState(wrapper).value.status.isLowBattery()
    // Only onDone clears this flag; it is handed to onBackPressed so the view model can see or
    // change the sheet state on back.
    val sheetExpanded = remember { mutableStateOf(false) }
    val labelResolver = LabelResolver()
    val snackbarPresenter = rememberSnackbarController()

    // Forwards the store's one-off events to the snackbar
    val events = store.events
    // Remembering the suspend lambda keyed on the event flow and presenter keeps the same instance
    // across recompositions. A new one is made only when either changes. Each event collected is
    // shown through the snackbar.
    val collectEvents: suspend () -> Unit = remember(events, snackbarPresenter) {
        { events.collect { snackbarPresenter.show(it) } }
    }
    CollectEffect(collectEvents)

    MapSheetScaffold(
        sheetContent = { isExpanded, onSheetToggle ->
            MapEditContent(
                applianceId = wrapper.applianceId,
                title = title,
                mapMode = mapEditMode,
                numRooms = numRooms,
                hasMapAreas = map != null,
                isUpdatingMap = isLowBatteryMode || statusHelper.isUpdating(wrapper),
                appState = appState.value,
                actionViewModel = actionViewModel,
                navController = navController,
                labelResolver = labelResolver,
                onDone = { sheetExpanded.value = false },
                isExpanded = isExpanded,
                onSheetToggle = onSheetToggle
            )
        },
        content = { isExpanded, onSheetToggle ->
            MapEditorScaffold(
                appliance = wrapper,
                applianceName = title,
                hasMapAreas = map != null,
                isUpdatingMap = appState.value.isUpdatingMap,
                map = map,
                mapMode = mapEditMode,
                sytanixMapState = sytanixMapState,
                sytanixCaldaTiaState = sytanixMapState.caldaTiaState,
                actionViewModel = actionViewModel,
                navController = navController,
                labelResolver = labelResolver,
                snackbarPresenter = snackbarPresenter,
                isSheetExpanded = isExpanded,
                onSheetToggle = onSheetToggle
            )
        },
        onBack = remember(mapEditMode, actionViewModel) {
            { actionViewModel.onBackPressed(mapEditMode, sheetExpanded) }
        }
    )
}

@Composable
internal fun MapEditorScaffold(
    appliance: WellbeingRvcGeneral,
    applianceName: String,
    hasMapAreas: Boolean,
    isUpdatingMap: Boolean,
    map: SytanixMap?,
    mapMode: MapEditMode,
    sytanixMapState: MapRoomData,
    sytanixCaldaTiaState: SytanixCaldaTiaState,
    actionViewModel: ActionViewModel,
    navController: NavController,
    labelResolver: LabelResolver,
    snackbarPresenter: SnackbarController,
    isSheetExpanded: Boolean,
    onSheetToggle: (SheetStateRequest) -> Unit
) {
    // Normal and RoomSelected show the appliance name. The listed edit modes show a localized
    // heading, and any other mode gets an empty title.
    val title = when (mapMode) {
        MapEditMode.Normal, MapEditMode.RoomSelected -> applianceName
        MapEditMode.EditZone -> localizedText(textKey("Maps_EditZone_Title"))
        MapEditMode.NewWall -> localizedText(textKey("Maps_NewWall"))
        MapEditMode.EditWall -> localizedText(textKey("Maps_EditWall"))
        MapEditMode.NewAvoidZone -> localizedText(textKey("Maps_NewAvoidZone_Title"))
        MapEditMode.Divide -> localizedText(textKey("Maps_Divide"))
        MapEditMode.Merge -> localizedText(textKey("Maps_Merge"))
        else -> ""
    }

    // The close action depends on the mode, so it is remembered against mapMode as well; onClose
    // decides from the mode and the nav controller what closing means.
    val closeAction = rememberNavigationAction(
        remember(mapMode, actionViewModel, navController) {
            { actionViewModel.onClose(mapMode, navController) }
        }
    )

    // Only EditZone gets an icon, so the trailing action exists in that mode alone.
    val iconId = when (mapMode) {
        MapEditMode.EditZone -> 2131166457
        else -> null
    }

    // The icon opens zone settings for the current mode and appliance; when iconId is null the
    // panel gets no trailing action.
    val leadingIcon = if (iconId != null) {
        IconAction(
            icon = iconId,
            onClick = remember(appliance, mapMode, navController) {
                { openZoneSettings(mapMode, appliance, navController) }
            }
        )
    } else {
        null
    }

    // The panel is not scrollable, so the map view keeps the panel's full content area instead of
    // scrolling with it.
    Panel(
        isScrollable = false,
        title = title,
        navigationAction = closeAction,
        trailingAction = leadingIcon,
        snackbarHost = { SnackbarControllerHost(snackbarPresenter) },
        style = ScreenPanelStyle,
        bottomBar = {
            MapEditorBottomBar(
                hasMapAreas,
                isUpdatingMap,
                mapMode,
                actionViewModel,
                navController,
                appliance,
                labelResolver,
                snackbarPresenter,
                isSheetExpanded,
                onSheetToggle
            )
        },
        content = {
            PlannerScreen(Modifier, appliance, map, mapMode, sytanixMapState, sytanixCaldaTiaState)
        }
    )
}

@Composable
internal fun MapEditorBottomBar(
    hasMapAreas: Boolean,
    isUpdatingMap: Boolean,
    mapMode: MapEditMode,
    actionViewModel: ActionViewModel,
    navController: NavController,
    appliance: WellbeingRvcGeneral,
    labelResolver: LabelResolver,
    snackbarPresenter: SnackbarController,
    isSheetExpanded: Boolean,
    onSheetToggle: (SheetStateRequest) -> Unit
) {
    // Shared by every save, delete and merge button in this bar and passed to the view model,
    // which can set and clear it. While it is true, progress is shown and the delete button is
    // hidden.
    val isSaving = remember { mutableStateOf(false) }
    // Work launched from these buttons runs in a scope tied to this composable. That work is
    // cancelled when the bar leaves composition.
    val scope = rememberCoroutineScope()

    Column {
        // The actions shown depend on the position of the mode in MapEditMode
        when (mapMode.ordinal) {
            // Ordinal 0 shows the Edit Map button only when there are no map areas. The click
            // opens the sheet half expanded, and only if it is not already expanded.
            0 -> {
                if (!hasMapAreas) {
                    ButtonContent(
                        text = localizedText(textKey("Button_EditMap")),
                        buttonStyle = ButtonStyle.EMPHASIS,
                        clickAction = remember(isSheetExpanded, onSheetToggle) {
                            {
                                if (!isSheetExpanded) {
                                    onSheetToggle(SheetStateRequest(SheetState.HalfExpanded, true))
                                }
                            }
                        }
                    )
                }
            }
            // Ordinal 7 shows no button. Composing the bar in this mode directly requests a
            // half-expanded sheet whenever the sheet is collapsed.
            7 -> {
                if (!isSheetExpanded) {
                    onSheetToggle(SheetStateRequest(SheetState.HalfExpanded, true))
                }
            }
            // Ordinals 4 and 5 share one layout: delete plus save, each weighted to half the row.
            // Save is disabled while the map is updating.
            4 -> {
                Row(modifier = Modifier.padding(horizontal = AppTheme.spacing.screenPadding)) {
                    // While saving, the delete button and its spacer are dropped, leaving save
                    // alone in the row.
                    if (!isStateTrue(isSaving)) {
                        ButtonContent(
                            modifier = Modifier.weight(1f),
                            text = localizedText(textKey("Delete_Button")),
                            buttonStyle = ButtonStyle.SUBTLE,
                            clickAction = remember(actionViewModel, appliance, scope, snackbarPresenter, labelResolver) {
                                { actionViewModel.deleteSelection(appliance, scope, isSaving, snackbarPresenter, labelResolver) }
                            }
                        )
                        Spacer(modifier = Modifier.width(AppTheme.spacing.buttonGap))
                    }
                    ButtonContent(
                        modifier = if (!isSaving.value) Modifier.weight(1f) else Modifier,
                        text = localizedText(textKey("Save_Button")),
                        isEnabled = !isUpdatingMap,
                        buttonStyle = ButtonStyle.EMPHASIS,
                        showProgress = isSaving.value,
                        clickAction = remember(actionViewModel, appliance, scope, snackbarPresenter, labelResolver) {
                            { actionViewModel.saveChanges(appliance, scope, isSaving, snackbarPresenter, labelResolver) }
                        }
                    )
                }
            }
            // Ordinals 6 and 8 show a single save button with no isEnabled guard, so it stays
            // clickable while the map updates.
            6 -> {
                Row(modifier = Modifier.padding(horizontal = AppTheme.spacing.screenPadding)) {
                    ButtonContent(
                        text = localizedText(textKey("Save_Button")),
                        buttonStyle = ButtonStyle.EMPHASIS,
                        showProgress = isStateTrue(isSaving),
                        clickAction = remember(actionViewModel, appliance, scope, snackbarPresenter, labelResolver) {
                            { actionViewModel.saveChanges(appliance, scope, isSaving, snackbarPresenter, labelResolver) }
                        }
                    )
                }
            }
            5 -> {
                Row(modifier = Modifier.padding(horizontal = AppTheme.spacing.screenPadding)) {
                    if (!isStateTrue(isSaving)) {
                        ButtonContent(
                            modifier = Modifier.weight(1f),
                            text = localizedText(textKey("Delete_Button")),
                            buttonStyle = ButtonStyle.SUBTLE,
                            clickAction = remember(actionViewModel, appliance, scope, snackbarPresenter, labelResolver) {
                                { actionViewModel.deleteSelection(appliance, scope, isSaving, snackbarPresenter, labelResolver) }
                            }
                        )
                        Spacer(modifier = Modifier.width(AppTheme.spacing.buttonGap))
                    }
                    ButtonContent(
                        modifier = if (isSaving.value) Modifier else Modifier.weight(1f),
                        text = localizedText(textKey("Save_Button")),
                        isEnabled = !isUpdatingMap,
                        showProgress = isSaving.value,
                        buttonStyle = ButtonStyle.EMPHASIS,
                        clickAction = remember(actionViewModel, appliance, scope, snackbarPresenter, labelResolver) {
                            { actionViewModel.saveChanges(appliance, scope, isSaving, snackbarPresenter, labelResolver) }
                        }
                    )
                }
            }
            // Ordinal 2 shows only a Next button that moves on to zone setup; nothing is saved
            // from here.
            2 -> {
                Row(modifier = Modifier.padding(horizontal = AppTheme.spacing.screenPadding)) {
                    ButtonContent(
                        text = localizedText(textKey("Next_Button")),
                        buttonStyle = ButtonStyle.EMPHASIS,
                        clickAction = remember(navController, appliance) {
                            { navigateToZoneSetup(navController, appliance) }
                        }
                    )
                }
            }
            8 -> {
                Row(modifier = Modifier.padding(horizontal = AppTheme.spacing.screenPadding)) {
                    ButtonContent(
                        text = localizedText(textKey("Save_Button")),
                        buttonStyle = ButtonStyle.EMPHASIS,
                        showProgress = isStateTrue(isSaving),
                        clickAction = remember(actionViewModel, appliance, scope, snackbarPresenter, labelResolver) {
                            { actionViewModel.saveChanges(appliance, scope, isSaving, snackbarPresenter, labelResolver) }
                        }
                    )
                }
            }
            // Ordinal 9 merges rooms through the view model, using the same isSaving flag for its
            // progress.
            9 -> {
                Row(modifier = Modifier.padding(horizontal = AppTheme.spacing.screenPadding)) {
                    ButtonContent(
                        text = localizedText(textKey("Maps_Merge_CTA")),
                        buttonStyle = ButtonStyle.EMPHASIS,
                        showProgress = isStateTrue(isSaving),
                        clickAction = remember(actionViewModel, appliance, scope, snackbarPresenter, labelResolver) {
                            { actionViewModel.mergeRooms(appliance, scope, isSaving, snackbarPresenter, labelResolver) }
                        }
                    )
                }
            }
            else -> {
            }
        }
    }
}

/**
 * Reading state.value inside a composable subscribes that composable, so any change to the flag
 * recomposes the caller.
 */
internal fun isStateTrue(state: MutableState<Boolean>): Boolean {
    val value = state.value
    return value
}

@Composable
internal fun MapEditContent(
    applianceId: String,
    title: String,
    mapMode: MapEditMode,
    numRooms: Int,
    hasMapAreas: Boolean,
    isUpdatingMap: Boolean,
    appState: MapScreenState,
    actionViewModel: ActionViewModel,
    navController: NavController,
    labelResolver: LabelResolver,
    onDone: () -> Unit,
    isExpanded: Boolean,
    onSheetToggle: (SheetStateRequest) -> Unit
) {
    // Both flags start false; MapEditSheetBody receives them and may set them true to show the
    // dialogs declared at the end of this function.
    val showLimitDialog = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    // This presenter belongs to the sheet panel's own snackbar host, separate from the one created
    // in MapEditorRoute.
    val snackbarPresenter = rememberSnackbarController()

    // In Normal mode the sheet is asked to open half expanded if it is collapsed. The lambda is
    // remembered against isExpanded and onSheetToggle, so it sees the current expansion.
    if (mapMode == MapEditMode.Normal) {
        val expandSheet: suspend () -> Unit = remember(isExpanded, onSheetToggle) {
            {
                if (!isExpanded) {
                    onSheetToggle(SheetStateRequest(SheetState.HalfExpanded, true))
                }
            }
        }
        CollectEffect(expandSheet)
    }

    // When expanded, the sheet is capped at a fraction of the screen height. For example, a
    // fraction f on an 800 dp screen gives a cap of f × 800 dp. When collapsed, Dp.Unspecified
    // leaves heightIn without a maximum.
    val maxPanelHeight = if (isExpanded) {
        val configuration = LocalConfiguration.current
        (ScreenFraction.P75.fraction * configuration.screenHeightDp).dp
    } else {
        Dp.Unspecified
    }

    // Only Normal and RoomSelected have a sheet title key; other modes pass null to localizedText.
    val titleKey = when (mapMode) {
        MapEditMode.Normal -> textKey("Map_Edit_Title")
        MapEditMode.RoomSelected -> textKey("Maps_EditRoom")
        else -> null
    }
    val panelTitle = localizedText(titleKey)

    // When expanded, close asks for a half-expanded sheet instead of leaving. When collapsed, it
    // pops the back stack, so two presses may be needed to leave the screen.
    val closeAction = rememberNavigationAction(
        remember(isExpanded, onSheetToggle, navController) {
            {
                if (isExpanded) {
                    onSheetToggle(SheetStateRequest(SheetState.HalfExpanded, true))
                } else {
                    navController.popBackStack()
                }
            }
        }
    )

    Panel(
        modifier = Modifier.heightIn(max = maxPanelHeight),
        title = panelTitle,
        navigationAction = closeAction,
        snackbarHost = { SnackbarControllerHost(snackbarPresenter) },
        style = SheetPanelStyle,
        content = {
            MapEditSheetBody(
                mapMode,
                appState,
                labelResolver,
                title,
                navController,
                applianceId,
                hasMapAreas,
                actionViewModel,
                onSheetToggle,
                showLimitDialog,
                showDeleteDialog,
                isUpdatingMap,
                onDone,
                numRooms
            )
        }
    )

    // Confirming and dismissing both only clear the flag; the limit dialog triggers no action.
    ConfirmationDialog(
        visible = showLimitDialog.value,
        title = localizedText(textKey("Map_Limit_Title")),
        message = localizedText(textKey("AvoidZone_Limit_Body")),
        confirmText = localizedText(textKey("Ok_Button")),
        onConfirm = remember { { showLimitDialog.value = false } },
        onDismissRequest = remember { { showLimitDialog.value = false } }
    )

    // isDeleting drives the dialog's loading state. The view model receives it together with
    // showDeleteDialog and the nav controller, so it can end loading, hide the dialog and
    // navigate.
    val isDeleting = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    ConfirmationDialog(
        visible = showDeleteDialog.value,
        title = localizedText(textKey("Maps_DeleteMap_Header")),
        message = localizedText(textKey("Maps_DeleteMap_Favorite_Body")),
        isLoading = isDeleting.value,
        confirmText = localizedText(textKey("Delete_Button")),
        dismissText = localizedText(textKey("Cancel_Button")),
        onDismissClick = remember { { showDeleteDialog.value = false } },
        onConfirm = remember(actionViewModel, applianceId, scope, snackbarPresenter, labelResolver, navController) {
            {
                actionViewModel.deleteMap(
                    applianceId,
                    scope,
                    isDeleting,
                    showDeleteDialog,
                    snackbarPresenter,
                    labelResolver,
                    navController
                )
            }
        },
        onDismissRequest = remember { { showDeleteDialog.value = false } }
    )
}

internal suspend fun updateAsync(
    serviceOperation: ApplianceRepository,
    forceRefresh: Boolean
): Any? {
    // The repository must be an ApplianceRepositoryImpl; any other implementation fails here with
    // a ClassCastException. coroutineScope returns only after refresh and any children it starts
    // within that scope have finished.
    val repository = serviceOperation as ApplianceRepositoryImpl
    return coroutineScope {
        repository.refresh(forceRefresh, true, true)
    }
}

internal fun ArrayList<WellbeingRvcChartValue>.totalCount(): Int {
    // Only strictly positive values are kept, so zero and negative entries add nothing.
    val list = ArrayList<WellbeingRvcChartValue>()
    for (item in this) {
        if (item.value > 0f) {
            list.add(item)
        }
    }
    var total = 0
    // Each value is truncated separately before summing. For example, values 1.6, 1.6 and -2 keep
    // 1.6 and 1.6, and give 1 + 1 = 2, not 3.
    for (item in list) {
        total += item.value.toInt()
    }
    return total
}

// Smallest chart scale that fits the largest value
internal fun ArrayList<WellbeingRvcChartValue>.roundUpScale(): Float {
    // An empty list behaves as if its largest value were 5, so it gets the smallest scale, 5.
    val theMax = if (any()) {
        maxOf { it.value }
    } else {
        5f
    }
    // Scales are checked in ascending order, and the first one at least as large as the maximum
    // wins. For example, a maximum of 37 passes 5, 10, 20 and 30 and returns 50, while exactly 50
    // also returns 50.
    val list = listOf(5f, 10f, 20f, 30f, 50f, 100f, 150f, 200f, 250f, 500f, 1000f, 5000f)
    for (roundUpValue in list) {
        if (theMax <= roundUpValue) {
            return roundUpValue
        }
    }
    // Any maximum above 5000 gets this scale, even if it exceeds 10000.
    return 10000f
}

internal fun CleaningState.withDefault(default: CleaningState?): CleaningState {
    var result = this
    // The default wins only when it is non-null and not NotSet. For example,
    // Running.withDefault(null) or Running.withDefault(NotSet) returns Running, while
    // withDefault(Paused) returns Paused.
    if (default !== null && default != CleaningState.NotSet) {
        result = default
    }
    return result
}

internal suspend fun VehicleSource.sendCommand(commandType: String, vararg settings: CommandSetting): Any? {
    // The settings array is spread back into vararg form, so issueCommand sees each setting as a
    // separate argument. Every call uses a new UpStreamHandler built with 12.
    val theSuspendCall = this.service.issueCommand(
        commandType,
        UpStreamHandler(12),
        *settings
    )
    // The command's result is returned untyped, as Any?, leaving its interpretation to the caller.
    return theSuspendCall
}
