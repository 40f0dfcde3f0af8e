package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.routine.ApplianceDisconnect
import app.routine.ApplianceRemoval
import app.routine.OnRoutineChanged
import app.routine.RoutineEvent
import app.routine.RoutineEventStatus
import app.routine.SetEnabledRoutine
import app.tasks.effects.RoutineEditChecks
import app.ui5.FullPanel
import navigation.backNavigationIcon
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The manage-routine screen (manageRoutineViewRoute) in its plainest form (the tree's
 * editor content is missing): the routine being edited (AppState.routinesState.currentRoutine, set by
 * SetOrCreateModifiableRoutine) under its name, with its name in a field (OnRoutineChanged(name)), its
 * triggers and actions each with a remove button (OnRoutineChanged(deleteEvent / deleteAction)), and the
 * tree's save bar (SaveButtonBar, "Routine_Save"), enabled once the routine has an action
 * (RoutineEditChecks, the rule the routine's save button follows). "AddEvent_DayTime" opens the routine's
 * day-and-time screen (eventDetailRoutineViewRoute), "AddEvent_LeaveArrive" its add-event screen
 * (routineSelectEventRoute: a time, or arriving at or leaving a place), "Routine_AddAction" its add-action screen
 * (routineSelectActionRoute). Save stores the routine (SetEnabledRoutine without a routine:
 * the one being edited, as RoutineRepository.updateRoutine reads it; a new routine, with no id yet, is added:
 * ApplianceRemoval, the routine to add, as RoutineRepository.addRoutine creates it) and returns to the list.
 * A stored routine offers the store's delete ("Delete_Button": ApplianceDisconnect, the selected routine to
 * delete); the editor reads the routine event it ends with, as the tree's routine edit screen does: deleted, it
 * returns to the list; not deleted, it shows the event's message ("Snackbar_DeleteTask_Err").
 */
@Composable
fun ManageRoutineContent(navController: NavController, actionViewModel: ActionViewModel = koinViewModel()) {
    val state by actionViewModel.store.state.collectAsState()
    val routine = (state as? AppState)?.routinesState?.currentRoutine
    val dm = koinInject<LabelResolver>()
    var name by remember(routine?.id) { mutableStateOf(routine?.name.orEmpty()) }
    val ready = routine != null && RoutineEditChecks.isReadyToShow(routine)
    var warning by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(actionViewModel) {
        actionViewModel.store.events.collect { event ->
            if (event is RoutineEvent && event.status == RoutineEventStatus.ROUTINE_DELETED) navController.popBackStack()
            if (event is RoutineEvent && event.status == RoutineEventStatus.ROUTINE_NOT_DELETED) warning = dm.getText(event.message)
        }
    }
    FullPanel(
        title = routine?.name.orEmpty(),
        navigationIcon = backNavigationIcon(onClick = { navController.popBackStack() }, contentDescription = "TopNavBar back button"),
        bottomBar = {
            SaveButtonBar(false, ready) {
                actionViewModel.dispatch(if (routine?.id.isNullOrEmpty()) ApplianceRemoval() else SetEnabledRoutine(null, routine?.isEnabled ?: true))
                navController.popBackStack()
            }
        },
        content = {
            if (routine != null) {
                Column(modifier = Modifier.padding(16.dp)) {
                    OutlinedTextField(
                        value = name,
                        onValueChange = {
                            name = it
                            actionViewModel.dispatch(OnRoutineChanged(name = it))
                        },
                        label = { Text(dm.getText(Keys.of("Name_Label"))) },
                    )
                    routine.triggers.forEach { trigger ->
                        RoutinePartRow(trigger.title, dm) { actionViewModel.dispatch(OnRoutineChanged(deleteEvent = trigger)) }
                    }
                    routine.actions.forEach { action ->
                        RoutinePartRow(action.title.orEmpty(), dm) { actionViewModel.dispatch(OnRoutineChanged(deleteAction = action)) }
                    }
                    TextButton(onClick = { navController.navigate("eventDetailRoutineViewRoute") }) {
                        Text(dm.getText(Keys.of("AddEvent_DayTime")))
                    }
                    TextButton(onClick = { navController.navigate("routineSelectEventRoute") }) {
                        Text(dm.getText(Keys.of("AddEvent_LeaveArrive")))
                    }
                    TextButton(onClick = { navController.navigate("routineSelectActionRoute") }) {
                        Text(dm.getText(Keys.of("Routine_AddAction")))
                    }
                    if (routine.id.isNotEmpty()) {
                        TextButton(onClick = { actionViewModel.dispatch(ApplianceDisconnect()) }) {
                            Text(dm.getText(Keys.of("Delete_Button")))
                        }
                    }
                    warning?.let { Text(text = it) }
                }
            }
        },
    )
}

/** One trigger or action of the routine: its [title] and a remove button labelled with the delete key and the title. */
@Composable
private fun RoutinePartRow(title: String, dm: LabelResolver, onDelete: () -> Unit) {
    Row {
        Text(text = title)
        IconButton(onClick = onDelete) {
            Icon(Icons.Filled.Delete, contentDescription = dm.getText(Keys.of("Delete_Button")) + " " + title)
        }
    }
}
