package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as ComposeState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.textKey
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.connectivity2.localizedText
import app.dalvolia.VacuumStatusHelper
import app.map.MapEditMode
import app.snackbar.SnackbarController
import app.snackbar.SnackbarMessage
import app.state.CoreState
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import bottomsheet.SheetStateRequest
import caldatia.SytanixCaldaTiaState
import events.ZoneModeChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import piceamap.SytanixMap
import robotmap.MapRoomData
import rvc.WellbeingRvcGeneral
import wellbeing.CleaningState
import wellbeing.ListItemState

// What the robot's map editor (CaldaTiaScreens) reads from the store and sends to it.

/** The appliances of the core state by id (the robot the map editor opens). */
val CoreState.applianceLocationState: ApplianceListRegistry get() = applianceRegistry

/** What the map editor shows: the robot's [map] (null without one) and its [name]. */
data class MapEditorState(val map: SytanixMap?, val name: String)

/** The map editor's state in the store: the map of the robot's rooms, where it has any. */
val State.pushSettingState: MapEditorState
    get() = MapEditorState(map = (this as? AppState)?.sytanixMapState?.rooms?.let { SytanixMap(it) }, name = "")

/** Whether the robot's map is being updated: the store is loading the appliances. */
val State.isUpdatingMap: Boolean
    get() = (this as? AppState)?.coreState?.applianceListState?.isLoading == true

/** The cleaning plan over the map (none chosen). */
val MapRoomData.caldaTiaState: SytanixCaldaTiaState get() = SytanixCaldaTiaState()

/** What a robot reports now: its cleaning [status]. */
data class RobotStatus(val status: CleaningState)

/** The latest state of the robot [wrapper] in the store (NotSet while the store lacks it). */
fun latestState(wrapper: WellbeingRvcGeneral): ComposeState<RobotStatus> {
    val state = GlobalContext.get().get<FlowViewModel>().getState() as? AppState
    val robot = state?.coreState?.applianceListState?.findAppliance(wrapper.applianceId) as? ListItemState
    return mutableStateOf(RobotStatus(robot?.status ?: CleaningState.NotSet))
}

/** Whether the robot is low on battery: it is going to or at a recharge stop. */
fun CleaningState.isLowBattery(): Boolean =
    this == CleaningState.Pitstop || this == CleaningState.ReturnForPitstop || this == CleaningState.PausedReturnForPitstop

/** Whether the robot is updating (its firmware). */
fun VacuumStatusHelper.isUpdating(wrapper: WellbeingRvcGeneral): Boolean {
    val state = GlobalContext.get().get<FlowViewModel>().getState() as? AppState
    val robot = state?.coreState?.applianceListState?.findAppliance(wrapper.applianceId) as? ListItemState
    return robot?.status == CleaningState.FWUpgrade
}

/** Shows a store event that is a snackbar message (or a plain text, as information); other events are not shown. */
fun SnackbarController.show(event: Any) {
    when (event) {
        is SnackbarMessage -> show(event)
        is String -> show(app.snackbar.SnackbarType.INFO, event)
    }
}

/** Back on the map editor: an expanded sheet collapses, an edit mode goes back to the plain map. */
fun ActionViewModel.onBackPressed(mode: MapEditMode, sheetExpanded: MutableState<Boolean>) {
    when {
        sheetExpanded.value -> sheetExpanded.value = false
        mode != MapEditMode.Normal -> dispatch(ZoneModeChanged(MapEditMode.Normal))
    }
}

/** Close on the map editor: the plain map closes the editor, an edit mode goes back to the plain map. */
fun ActionViewModel.onClose(mode: MapEditMode, navController: NavController) {
    if (mode == MapEditMode.Normal) navController.popBackStack() else dispatch(ZoneModeChanged(MapEditMode.Normal))
}

private fun ActionViewModel.finishEdit(scope: CoroutineScope, isSaving: MutableState<Boolean>) {
    isSaving.value = true
    scope.launch {
        dispatch(ZoneModeChanged(MapEditMode.Normal))
        isSaving.value = false
    }
}

/** The edit is saved: the editor goes back to the plain map (the map's own commands carry the change). */
fun ActionViewModel.saveChanges(appliance: WellbeingRvcGeneral, scope: CoroutineScope, isSaving: MutableState<Boolean>, snackbar: SnackbarController, labels: LabelResolver) =
    finishEdit(scope, isSaving)

/** The selection is deleted: the editor goes back to the plain map. */
fun ActionViewModel.deleteSelection(appliance: WellbeingRvcGeneral, scope: CoroutineScope, isSaving: MutableState<Boolean>, snackbar: SnackbarController, labels: LabelResolver) =
    finishEdit(scope, isSaving)

/** The chosen rooms are merged: the editor goes back to the plain map. */
fun ActionViewModel.mergeRooms(appliance: WellbeingRvcGeneral, scope: CoroutineScope, isSaving: MutableState<Boolean>, snackbar: SnackbarController, labels: LabelResolver) =
    finishEdit(scope, isSaving)

/** The map is deleted: the dialog shows progress, then closes, and the editor closes. */
fun ActionViewModel.deleteMap(
    applianceId: String,
    scope: CoroutineScope,
    isDeleting: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    snackbar: SnackbarController,
    labels: LabelResolver,
    navController: NavController,
) {
    isDeleting.value = true
    scope.launch {
        dispatch(ZoneModeChanged(MapEditMode.Normal))
        isDeleting.value = false
        showDialog.value = false
        navController.popBackStack()
    }
}

/** Zone setup starts with the zone's category. */
fun navigateToZoneSetup(navController: NavController, appliance: WellbeingRvcGeneral) {
    navController.navigate("rvcZoneCategoryViewRoute")
}

/** The zone's settings. */
fun openZoneSettings(mode: MapEditMode, appliance: WellbeingRvcGeneral, navController: NavController) {
    navController.navigate("rvcEditZoneViewRoute")
}

/**
 * The map editor's sheet: the edits it offers (edit a zone, add a wall or an avoid zone, divide
 * or merge rooms, delete the map), each switching the map to that mode or asking to delete.
 */
@Composable
fun MapEditSheetBody(
    mapMode: MapEditMode,
    appState: State,
    labelResolver: LabelResolver,
    title: String,
    navController: NavController,
    applianceId: String,
    hasMapAreas: Boolean,
    actionViewModel: ActionViewModel,
    onSheetToggle: (SheetStateRequest) -> Unit,
    showLimitDialog: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
    isUpdatingMap: Boolean,
    onDone: () -> Unit,
    numRooms: Int,
) {
    val edits = listOf(
        "Maps_EditZone_Title" to MapEditMode.EditZone,
        "Maps_NewWall" to MapEditMode.NewWall,
        "Maps_NewAvoidZone_Title" to MapEditMode.NewAvoidZone,
        "Maps_Divide" to MapEditMode.Divide,
        "Maps_Merge" to MapEditMode.Merge,
    )
    Column(modifier = Modifier.fillMaxWidth()) {
        for ((key, mode) in edits) {
            TextButton(
                onClick = {
                    actionViewModel.dispatch(ZoneModeChanged(mode))
                    onDone()
                },
                enabled = hasMapAreas && !isUpdatingMap && (mode != MapEditMode.Merge || numRooms > 1),
            ) { Text(localizedText(textKey(key))) }
        }
        TextButton(onClick = { showDeleteDialog.value = true }, enabled = hasMapAreas && !isUpdatingMap) {
            Text(localizedText(textKey("Maps_DeleteMap_Header")))
        }
    }
}

/** A confirmation dialog whose dismiss button runs [onDismissClick] (the tree's dialog names it onDismiss). */
@Composable
fun ConfirmationDialog(
    visible: Boolean,
    title: String?,
    message: String,
    isLoading: Boolean = false,
    confirmText: String,
    dismissText: String?,
    onDismissClick: () -> Unit,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    components.ConfirmationDialog(
        visible = visible,
        title = title,
        message = message,
        dismissText = dismissText,
        onDismiss = onDismissClick,
        confirmText = confirmText,
        onConfirm = onConfirm,
        onDismissRequest = onDismissRequest,
        isLoading = isLoading,
    )
}
