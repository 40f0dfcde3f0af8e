package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance.model.Appliance
import app.meltezo.RoutineDto
import task.WeekDays as TaskWeekDays
import app.task.TaskItem
import app.tasks.TaskMapper
import checkout.StatefulViewModel
import screen.ApplianceScreenState
import screen.ApplianceScreenViewModel
import styles.ContainerColor
import taskmodels.TaskModel
import tasks.TaskEntity

/** Runs [block] once while [key] stays the same (the first composition of a screen for that view model). */
@Composable
fun StatefulViewModel.Companion.launchOnce(key: Any?, block: () -> Unit) {
    LaunchedEffect(key) { block() }
}

/** The task model of [taskEntity]: the entity with the task item this mapper builds for [appliance]. */
fun TaskMapper.map(taskEntity: TaskEntity, appliance: Appliance?): TaskModel? {
    val routine = RoutineDto(applianceId = taskEntity.applianceId)
    return TaskModel(taskEntity, buildTaskFromEntity(routine, appliance))
}

/** Calls [onBack] for each back event of the appliance screen's view model. */
@Composable
fun ObserveEvents(viewModel: ApplianceScreenViewModel, onBack: () -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.events.collect { onBack() }
    }
}

/**
 * A scaffold with a [topBar] above its [content] (scrolling when [isScrollable]) and a [footer]
 * below, on the [containerColor] background.
 */
@Composable
fun AppScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    isScrollable: Boolean = false,
    containerColor: ContainerColor = ContainerColor.OnSurface,
    footer: @Composable () -> Unit,
) {
    Ui5FullPanel(
        isScrollable = isScrollable,
        header = topBar,
        content = content,
        bottomBar = footer,
    )
}

/** The appliance screen's top bar: a back arrow that pops [navController]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenTopBar(navController: NavController) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "TopNavBar back button")
            }
        },
    )
}

/** The appliance screen's body: a progress indicator while loading, then the appliances' names. */
@Composable
fun ApplianceScreenContent(state: ApplianceScreenState, viewModel: ApplianceScreenViewModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            state.appliances.forEach { appliance ->
                Text(text = appliance.name, style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}

/** The appliance screen's footer: the number of appliances once loaded. */
@Composable
fun ApplianceScreenFooter(state: ApplianceScreenState) {
    if (!state.isLoading) {
        Text(
            text = state.appliances.size.toString(),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(16.dp),
        )
    }
}

/**
 * A stored task as the task service returns it ([dto]), as the task screens hold it: matched to
 * the task item of the same appliance in [items] (its appliance, name, icon and settings), with the
 * stored task's own id, state, title and times.
 */
fun buildTaskModel(dto: RoutineDto, items: List<TaskItem>): TaskItem {
    val item = items.firstOrNull { it.applianceId == dto.applianceId }
    return TaskItem(
        applianceId = dto.applianceId ?: item?.applianceId.orEmpty(),
        taskId = dto.taskId ?: dto.id,
        applianceName = item?.applianceName,
        iconResName = dto.iconResName ?: item?.iconResName,
        isEnabled = dto.enabled ?: false,
        title = dto.title ?: dto.name ?: item?.title.orEmpty(),
        settingsPreview = dto.settingsPreview ?: item?.settingsPreview.orEmpty(),
        taskEntity = dto,
        appliance = item?.appliance,
        settings = item?.settings,
        startTime = dto.startTime,
        timeDaysSettingsEnabled = dto.timeDaysSettingsEnabled ?: false,
        endTime = dto.endTime,
        properties = item?.properties,
        weekDays = TaskWeekDays(dto.weekDays.orEmpty()),
    )
}
