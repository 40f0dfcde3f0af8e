/*
 * Builds the zone screens. A pass-through shows the zones list, and a dialog body stacks a
 * mode-dependent hint above the map, with an exit confirmation dialog and a loading spinner added
 * on top. A details screen pairs a top bar with an animated details pane. The exit dialog's
 * visibility lives in exitDialogVisible, which the dialog reads and its cancel and dismiss
 * callbacks share. The confirm callback is rebuilt whenever the view model, robot, zone id or
 * setter changes.
 */
package app.account.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import app.actions2.ActionViewModel
import app.actions2.ConfirmExitCallback
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.dialogs.DialogStateCallback
import app.map.MapEditMode
import app.map.MapViewMode
import app.map.RobotState
import app.text.resolveText
import theme.AppTheme
import app.topbar.TopBarActions
import app.topbar.TopBarTitle
import app.topbar.ZoneTopBarActions
import app.ui11.AppText
import app.ui.ConfirmDialog
import app.ui.LoadingSpinner
import app.ui10.AppTopBar
import app.ui10.ComposeScreens
import app.ui7.StateSetter
import app.zones.BackPressCallback
import app.zones.ZoneDetailsPane
import app.zones.ZoneEditState
import app.zones.ZoneEditorState
import app.zones.ZoneGroup
import app.zones.ZoneItem
import kotlin.jvm.internal.Ref

@Composable
fun ZonesScreenContent(
    actionViewModel: ActionViewModel,
    robot: RobotState,
    zoneEditMode: ZoneEditMode,
    zoneGroup: ZoneGroup,
    editorState: ZoneEditorState,
    loading: Boolean,
    showHint: Boolean,
    labelResolver: LabelResolver,
    onSelect: (Any?) -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // Only the editing flag of editorState reaches the screen; its other fields are not passed on.
    val editing = editorState.editing
    ComposeScreens.ZonesScreen(
        actionViewModel,
        robot,
        zoneEditMode,
        zoneGroup,
        editing,
        loading,
        showHint,
        labelResolver,
        onSelect,
        onPrimary,
        onSecondary,
    )
}

@Composable
fun ZonesDialogContent(
    exitDialogVisible: MutableState<Boolean>,
    labelResolver: LabelResolver,
    actionViewModel: ActionViewModel,
    robot: RobotState,
    zoneId: String,
    stateSetter: StateSetter,
    loading: Boolean,
    showHint: Boolean,
    zoneEditMode: ZoneEditMode,
    viewMode: MapViewMode,
    editMode: MapEditMode,
) {
    // The hint and the map share one full-size column, and weight(1f) lets the map fill whatever
    // height the optional hint leaves.
    Column(Modifier.fillMaxSize()) {
        if (showHint) {
            // Normal mode shows the add-zones text, and every other ZoneEditMode value shows the
            // single-zone text.
            val lbl = when (zoneEditMode) {
                ZoneEditMode.Normal -> resolveText(labelResolver, "Maps_AddZones_Body")
                else -> resolveText(labelResolver, "Maps_Zone_Body")
            }
            // zIndex(1f) draws the hint above the map box, its sibling in the column, wherever the
            // two overlap.
            AppText(
                Modifier.fillMaxWidth().zIndex(1f),
                lbl,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
        ComposeScreens.MapOverlayBox(Modifier.weight(1f), robot, viewMode, editMode)
    }

    run {
        // Reading exitDialogVisible.value here subscribes this composable, so flipping that state
        // shows or hides the dialog on the next recomposition.
        val dialogVisible = exitDialogVisible.value
        val title = resolveText(labelResolver, "ExitNoSave_Header")
        val body = ResourceStrings.getString(Keys.textKey("ExitNoSave_Body"))
        val ok = ResourceStrings.getString(Keys.textKey("Exit_Button"))
        val cancel = ResourceStrings.getString(Keys.textKey("Cancel_Button"))
        // The cancel and dismiss callbacks are remembered without keys, so each is created once
        // and keeps the first exitDialogVisible instance it received.
        val onCancel = remember { DialogStateCallback(22, exitDialogVisible) }
        // Keying on these four inputs rebuilds the confirm callback whenever any of them changes,
        // instead of keeping the values from the first composition.
        val onConfirm = remember(actionViewModel, robot, zoneId, stateSetter) {
            ConfirmExitCallback(actionViewModel, robot, zoneId, stateSetter, 18)
        }
        val onDismiss = remember { DialogStateCallback(23, exitDialogVisible) }
        ConfirmDialog(dialogVisible, title, body, false, cancel, onCancel, ok, onConfirm, onDismiss)
    }

    // Centered spinner drawn over the content while loading.
    if (loading) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoadingSpinner()
        }
    }
}

/**
 * detailsVisible is a Ref.BooleanRef, a plain mutable holder and not Compose state, so assigning
 * it does not by itself schedule a recomposition.
 */
@Composable
fun ZoneDetailsScreen(
    item: ZoneItem,
    detailsVisible: Ref.BooleanRef,
    selection: State<*>,
    itemState: MutableState<*>,
    zoneId: String,
    editState: ZoneEditState,
    loading: Boolean,
    showHint: Boolean,
    firstContent: @Composable (Any?, Any?) -> Unit,
    secondContent: @Composable (Any?, Any?) -> Unit,
    thirdContent: @Composable (Any?, Any?) -> Unit,
) {
    // The back callback receives the visibility holder, the item and itemState, while the top bar
    // actions read selection for their own content.
    AppTopBar(
        title = TopBarTitle(item.name),
        actions = TopBarActions(null) { ZoneTopBarActions(selection) },
        onBack = BackPressCallback(detailsVisible, item, itemState, 26),
    )
    // The flag is read once here; the back callback may change it for the next composition.
    AnimatedVisibility(
        visible = detailsVisible.element,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        // The three content slots go to the pane in the same order this function received them.
        ZoneDetailsPane(item, zoneId, editState, loading, showHint, firstContent, secondContent, thirdContent)
    }
}
