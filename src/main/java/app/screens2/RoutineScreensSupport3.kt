package app.screens2

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.animation.LogLevel2
import app.automation.CommandKindCompanion
import app.automation.ControlEvent
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import app.tasks.effects.AccountAlertState
import app.tasks.effects.ActionModified
import app.tasks.effects.RoutineActionsSideEffects
import app.ui11.FanSpeedContent
import app.ui11.routineActionsState
import app.wellbeing.reducer.CareStoreEffect
import kotlinx.coroutines.flow.Flow

// What RoutineScreens.kt calls on the routine action editor under the names and forms it uses.

/** The store's effects for the routine screens to act on (routine action saved, not added ...). */
val ActionViewModel.uiEvents: Flow<CareStoreEffect>
    get() = dispatcher.effects

/**
 * Acts on the routine action editor's effects: a saved action closes the sheet and leaves the
 * editor for the routine's editor (manageRoutineViewRoute, as app.navigation4.RouteVisibilityAction
 * variant 16 returns there); an action that could not be added shows its message as a warning.
 */
suspend fun handleRoutineUiEvents(
    uiEvents: Flow<CareStoreEffect>,
    navController: NavController,
    controller: SnackbarController,
    labels: LabelResolver,
    setSheetVisible: (Boolean) -> Unit,
) {
    uiEvents.collect { effect ->
        if (effect !is RoutineActionsSideEffects) return@collect
        when (effect.type) {
            AccountAlertState.ROUTINE_ACTION_SAVED -> {
                setSheetVisible(false)
                navController.popBackStack("manageRoutineViewRoute", false)
            }
            AccountAlertState.ROUTINE_ACTION_NOT_ADDED ->
                effect.messageKey?.let { controller.showSnackbar(type = LogLevel2.WARNING, message = labels.getString(it)) }
            AccountAlertState.ROUTINE_ACTION_FETCHED,
            AccountAlertState.ROUTINE_ACTION_ADDED,
            AccountAlertState.ROUTINE_ACTION_DELETED -> Unit
        }
    }
}

/** Sets the edited routine action to start or stop ([mode] is the command kind's name) and enables saving. */
fun ActionViewModel.onStartStopChanged(mode: String) {
    val action = appState.value.routineActionsState.modifiedAction ?: return
    dispatch(ActionModified(action.copy(type = CommandKindCompanion().parse(mode)), isSaveButtonEnabled = true))
}

/** The bottom sheet's state as the routine editor's sheet item: a hidden sheet is [ItemToModify.Hidden], a shown one the mode sheet. */
operator fun ((ItemToModify) -> Unit).invoke(state: ModalBottomSheetState) =
    invoke(if (state.type == SheetState.Hidden) ItemToModify.Hidden else ItemToModify.Mode)

/** The air conditioner's routine controls; nothing while no action is being edited. */
@Composable
fun AcControlScreen(
    routineAction: ControlEvent?,
    setCurrentSheetType: (SheetType) -> Unit,
    setSheetState: (ItemToModify) -> Unit,
    isDeviceConnected: Boolean,
) {
    AcControlScreen(routineAction ?: return, setCurrentSheetType, setSheetState, isDeviceConnected)
}

/** The washer's routine controls; nothing while no action is being edited. */
@Composable
fun FanSpeedContent(routineAction: ControlEvent?, isActive: Boolean) {
    FanSpeedContent(routineAction ?: return, isActive)
}
