package app.coroutine3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import app.pages.RoutineReminderActionsState
import app.routine.RoutinesUiState
import reminder.RoutineReminderRequest

/**
 * The routine's add-action screen body: the appliance action ("Routine_ControlAppliance", the option that the
 * tree's add-action list, screens/ScreenContentLambda.kt kind 0, puts first), which opens the routine's
 * appliance picker (routineSelectApplianceRoute); then a progress indicator while the reminder actions load
 * (the screen asks for them once it opens: RoutineReminderRequest, ActionDispatcher kind 2's page loader),
 * then each reminder suggestion that can be added (its title and description), grouped by the
 * appliance category it belongs to.
 */
@Composable
fun SearchScreen(
    routinesState: RoutinesUiState,
    labelResolver: LabelResolver,
    navController: NavController,
    reminderActionsState: RoutineReminderActionsState,
    actionViewModel: ActionViewModel,
) {
    LaunchedEffect(Unit) { actionViewModel.dispatch(RoutineReminderRequest) }
    TextButton(onClick = { navController.navigate("routineSelectApplianceRoute") }) {
        Text(text = labelResolver.getString(Keys.of("Routine_ControlAppliance")))
    }
    if (reminderActionsState.isLoading) {
        CircularProgressIndicator()
        return
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        reminderActionsState.reminderSuggestions.filter { it.suggestions.isNotEmpty() }.forEach { group ->
            Text(text = group.applianceCategory.name, modifier = Modifier.padding(vertical = 8.dp))
            group.suggestions.forEach { suggestion ->
                Text(text = labelResolver.getString(suggestion.title))
                Text(text = labelResolver.getString(suggestion.description), modifier = Modifier.padding(bottom = 8.dp))
            }
        }
    }
}
