package app.ui.panels

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.account.ViewModelStateCallbacks
import app.appliance.model.ApplianceType
import app.appliance.ui3.CommandDispatcher
import app.automation.ControlEvent
import app.screens2.RoutineStartStopScreen

/**
 * The routine action card of a wellbeing appliance in its sheet: the start/stop choice of [event]
 * (a choice goes to [onCommand] as "Start" or "Stop"). While the sheet is [expanded], back closes it
 * through [onDismiss].
 */
@Composable
fun melroZaCard(
    event: ControlEvent,
    type: ApplianceType,
    navController: NavController,
    expanded: Boolean,
    onDismiss: (Any?) -> Unit,
    setSheetState: (Any?) -> Unit,
    enabled: Boolean,
    isActive: Boolean,
    onStatusAction: ViewModelStateCallbacks,
    onCommand: CommandDispatcher,
) {
    BackHandler(enabled = expanded) { onDismiss(null) }
    RoutineStartStopScreen(
        routineAction = event,
        navController = navController,
        applianceType = type,
        setCurrentSheetType = { },
        setSheetState = { setSheetState(it) },
        onModeChanged = { mode -> if (enabled) onCommand(mode) },
    )
}
