package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.bottomsheet.SheetState
import app.connectivity2.LabelResolver
import app.map.MapEditMode
import screenstate.MapScreenState

/**
 * [MapEditContent] for a sheet that is only shown or hidden (app.editor2.SheetStateContent):
 * [onSheetShown] hears true when the editor asks for the sheet in an open position (expanded or
 * half expanded) and false when it asks for it hidden.
 */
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
    onSheetShown: (Boolean) -> Unit,
) {
    val onSheetToggle = remember(onSheetShown) {
        { request: bottomsheet.SheetStateRequest -> onSheetShown(request.state != SheetState.Hidden) }
    }
    MapEditContent(
        applianceId = applianceId,
        title = title,
        mapMode = mapMode,
        numRooms = numRooms,
        hasMapAreas = hasMapAreas,
        isUpdatingMap = isUpdatingMap,
        appState = appState,
        actionViewModel = actionViewModel,
        navController = navController,
        labelResolver = labelResolver,
        onDone = onDone,
        isExpanded = isExpanded,
        onSheetToggle = onSheetToggle,
    )
}
