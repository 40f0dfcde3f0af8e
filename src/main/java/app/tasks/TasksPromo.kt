package app.tasks

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import theme.AppTheme

/*
 * The tasks promotion of the feed (app.screens2.FeedTasksPromo): what it shows and the
 * appliances it offers to set tasks for.
 */

/** The route that opens the creation of a new task (as the appliance screens open it). */
private const val ADD_TASK_ROUTE = "addTaskViewRoute"

/** Whether tasks can be set for [appliance]: the robot vacuums and the wellbeing appliances (air conditioners, purifiers, dehumidifiers). */
fun isTaskCapable(appliance: Appliance): Boolean =
    appliance.type.isRobotVacuum() || appliance.type.name.startsWith("Wellbeing")

/** The appliances the promotion lists; [items] is null while the store's appliance list is not loaded. */
data class TasksPromoApplianceList(val items: List<Appliance>?)

/** The content of the promotion screen. */
data class TasksPromoContentState(val applianceList: TasksPromoApplianceList)

/** The state of the promotion screen. */
data class TasksPromoState(val content: TasksPromoContentState) {
    companion object {
        /** The promotion's state for the app store's [state]: its appliance list, null while not loaded. */
        fun of(state: State): TasksPromoState =
            TasksPromoState(TasksPromoContentState(TasksPromoApplianceList((state as? AppState)?.coreState?.applianceListState?.appliances)))
    }
}

/** The promotion's state, kept in step with the app store by [follow]. */
class TasksPromoRepository(private val store: FlowViewModel) {
    val state: MutableStateFlow<TasksPromoState> = MutableStateFlow(TasksPromoState.of(store.currentState))

    /** Keeps [state] in step with the store's state; returns only when the collection is cancelled. */
    suspend fun follow() {
        store.state.collect { state.value = TasksPromoState.of(it) }
    }
}

/** The view model of the tasks promotion: its [repository] follows the app store while the screen lives. */
class TasksPromoViewModel(store: FlowViewModel) : ViewModel() {
    val repository: TasksPromoRepository = TasksPromoRepository(store)

    init {
        viewModelScope.launch { repository.follow() }
    }
}

/**
 * The promotion's body, scrolling with [scrollState]: the [titles] of what tasks do for each
 * kind of appliance, then the task-capable [appliances]; choosing one opens the creation of a
 * task.
 */
@Composable
fun TasksPromoContent(
    scrollState: ScrollState,
    labels: LabelResolver,
    titles: Array<String>,
    appliances: List<Appliance>,
    navController: NavController,
    viewModel: TasksPromoViewModel,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(AppTheme.spacing.large)
    ) {
        for (title in titles) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyMedium,
            )
        }
        for (appliance in appliances) {
            Text(
                text = appliance.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { navController.navigate(ADD_TASK_ROUTE) }
                    .padding(vertical = AppTheme.spacing.medium),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyMedium,
            )
        }
    }
}
