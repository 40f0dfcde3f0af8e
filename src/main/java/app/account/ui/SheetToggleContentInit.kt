/*
 * Shows the zone sheet for a robot map by taking the connection flag and layout out of the current
 * zones state and passing them to ZoneSheetScreens.ZoneSheet with the other inputs.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.actions2.ActionViewModel
import app.snackbar.SnackbarController
import app.connectivity2.LabelResolver
import app.map.MapEditMode
import app.map.RobotMap
import app.ui10.ZoneSheetScreens
import app.ui7.StateSetter
import app.zones.ZoneDetails
import app.zones.ZoneList
import app.zones.ZonesState

@Composable
fun SheetToggleContentInit(
    onToggle: (Boolean) -> Unit,
    sheetOpen: Boolean,
    robotMap: RobotMap,
    title: String,
    enabled: Boolean,
    zoneList: ZoneList,
    mapEditMode: MapEditMode,
    zoneDetails: ZoneDetails,
    actionViewModel: ActionViewModel,
    stateSetter: StateSetter,
    labelResolver: LabelResolver,
    snackbarController: SnackbarController,
    zonesState: State<ZonesState>,
) {
    // Both reads happen during composition, so a later change to zonesState recomposes this
    // function and reads connected and layout again.
    val connected = zonesState.value.connection.connected
    val layout = zonesState.value.layout
    // The argument order differs from this function's parameter order: sheetOpen and onToggle come
    // last.
    ZoneSheetScreens.ZoneSheet(
        robotMap,
        title,
        connected,
        enabled,
        zoneList,
        mapEditMode,
        zoneDetails,
        layout,
        actionViewModel,
        stateSetter,
        labelResolver,
        snackbarController,
        sheetOpen,
        onToggle,
    )
}
