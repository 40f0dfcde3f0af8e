/*
 * Shows the zone editor buttons by reading the current zone edit mode and zones state and passing
 * them to ComposeScreens.ZoneEditorButtons with the title, view model, setter, robot, enabled flag
 * and the five callbacks.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.actions2.ActionViewModel
import app.map.RobotState
import app.ui10.ComposeScreens
import app.ui7.StateSetter
import app.zones.ZonesState

@Composable
fun SheetToggleContent(
    sheetToggle: (Boolean) -> Unit,
    sheetOpen: Boolean,
    title: String,
    actionViewModel: ActionViewModel,
    stateSetter: StateSetter,
    robot: RobotState,
    enabled: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onTertiary: () -> Unit,
    onDismiss: () -> Unit,
    zoneEditMode: State<ZoneEditMode>,
    zonesState: State<ZonesState>,
) {
    // Reading both .value properties during composition subscribes this function to them, so a
    // change to either recomposes the buttons with fresh values.
    val value = zoneEditMode.value
    val value1 = zonesState.value
    ComposeScreens.ZoneEditorButtons(
        value,
        value1,
        title,
        actionViewModel,
        stateSetter,
        robot,
        enabled,
        sheetToggle,
        onPrimary,
        onSecondary,
        onTertiary,
        onDismiss,
    )
}
