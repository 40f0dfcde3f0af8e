package app.map.transform

import app.api.ApiResponseEmpty
import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.meltezo.Command
import app.meltezo.RoutineDto
import app.task.TaskItem
import app.tasks.flow.LifetimeContinuation
import app.tasks2.TaskRepository
import app.viewmodel2.FlowViewModel

/** The store's current app state, as the transform fetcher reads it. */
internal val FlowViewModel.value: AppState
    get() = currentState as AppState

/** The tasks of the appliances, under the name the transform fetcher reads them by. */
internal val LifetimeContinuation.items: List<TaskItem>
    get() = tasks

/** The routines a stored task is made of (its group), under the name the transform fetcher reads them by. */
internal val RoutineDto.routines: List<RoutineDto>?
    get() = group

/**
 * A copy of this routine with another [command] and on/off state. A routine has no deletable
 * flag of its own, so [isDeletable] is not stored.
 */
internal fun RoutineDto.copy(command: Command?, enabled: Boolean?, isDeletable: Boolean): RoutineDto =
    copy(command = command, enabled = enabled, id = id)

/** Stores [tasks] as the routines of [taskId]. */
internal suspend fun TaskRepository.updateTasks(taskId: String, tasks: List<RoutineDto>, applianceType: ApplianceType?): ApiResponseEmpty =
    updateTasks(taskId, ArrayList(tasks), applianceType)
