package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance.ui3.taskApplianceSelection
import app.navigation9.PlainDestination
import app.tasks.ApplianceUtils
import org.koin.androidx.compose.koinViewModel

/**
 * The task appliance picker (selectApplianceRoute), in its plainest form (the tree holds
 * only its callback): the destination's [title] and back button, and one button per appliance of the
 * account that supports tasks, named by the appliance; a tap hands the appliance to the tree's picker
 * callback (app.appliance.ui3.ApplianceSelectAction, CreateTask: TaskAddEvent, then the add task screen).
 */
@Composable
fun TaskAppliancePicker(title: String, navController: NavController, actionViewModel: ActionViewModel = koinViewModel()) {
    val state by actionViewModel.store.state.collectAsState()
    val applianceState = (state as? app.care.debugmenu.AppState)?.applianceListState
    val appliances = applianceState?.appliances.orEmpty().filter { ApplianceUtils.supportsTasks(it) }
    val select = applianceState?.let { taskApplianceSelection(it, navController, actionViewModel) }
    PlainDestination(
        title = title,
        navController = navController,
        actions = appliances.map { appliance -> appliance.name to { select?.invoke(appliance.id); Unit } },
    )
}
