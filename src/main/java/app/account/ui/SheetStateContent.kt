/*
 * Shows the titled sheet container for a robot by passing robot.details and the other inputs to
 * ComposeScreens.TitledContainer, together with a toggle callback built from sheetState.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions2.ActionViewModel
import app.map.RobotState
import app.map2.StateCallback
import app.ui10.ComposeScreens
import app.ui7.StateSetter

@Composable
fun SheetStateContent(
    setSheetState: (Boolean) -> Unit,
    sheetOpen: Boolean,
    robot: RobotState,
    title: String,
    actionViewModel: ActionViewModel,
    enabled: Boolean,
    editMode: Boolean,
    stateSetter: StateSetter,
    sheetState: MutableState<Boolean>,
) {
    // remember has no keys, so the callback is built on the first composition and keeps that first
    // sheetState even if a different one is passed on recomposition.
    val onToggle = remember { StateCallback(4, sheetState) }
    ComposeScreens.TitledContainer(
        onToggle,
        robot.details,
        title,
        actionViewModel,
        enabled,
        sheetOpen,
        setSheetState,
        editMode,
        stateSetter,
    )
}
