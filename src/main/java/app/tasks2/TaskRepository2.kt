package app.tasks2

import app.api.ApiResponse
import app.api.ErrorResponse
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.auth2.AuthRepository
import app.meltezo.RoutineDto
import app.task.TaskItem
import continuation.TaskRemoteApi

/**
 * The task repository in the shape that app.tasks.effects.TaskEffectHandler calls
 * (its calls clash with [TaskRepository]'s), over the same task service client and token source; the
 * calls of the same meaning hand on to the program's [TaskRepository].
 */
class TaskRepository2(private val remote: TaskRemoteApi, private val tokenSource: AuthRepository) {

    private val repository = TaskRepository(remote, tokenSource)

    /**
     * Creates the task [title] of the appliance [applianceId] (of the type [applianceType]). The
     * tree's task entity has no field for item names, so [itemNames] are not sent; the items are
     * stored with the task's update that follows (TaskEffectHandler.saveTask).
     */
    suspend fun createTask(applianceId: String, title: String, itemNames: List<String>, applianceType: ApplianceType): ApiResponse<Any?> {
        val token = tokenSource.getAccessToken()
        if (token.isEmpty()) return ApiResponse(errorResponse = ErrorResponse("createTask failed: not authorized", 0), success = false)
        val response = remote.createTask(token, applianceId, RoutineDto(applianceId = applianceId, name = title, title = title), applianceType)
        return if (response.success) response else ApiResponse(errorResponse = response.errorResponse, success = false)
    }

    /** Adds [taskItem] as a new task of its appliance. */
    suspend fun addTask(taskItem: TaskItem): ApiResponse<Any?> = repository.createTask(taskItem)

    /** Stores [task]; on success the data is the tasks of [appliances] as the service now holds them. */
    suspend fun updateTasks(task: TaskItem, appliances: List<Appliance>): ApiResponse<List<TaskItem>> {
        val response = repository.putTasks(task, holders(appliances))
        @Suppress("UNCHECKED_CAST")
        return ApiResponse(response.errorResponse, response.data as? List<TaskItem>, response.success)
    }

    /** The tasks of [appliances]. */
    suspend fun getTasks(appliances: List<Appliance>): ApiResponse<List<TaskItem>> {
        val response = repository.getTasks(ArrayList(holders(appliances)))
        @Suppress("UNCHECKED_CAST")
        return ApiResponse(response.errorResponse, response.data as? List<TaskItem>, response.success)
    }

    /** Deletes [task] from the task service (its appliance id as the key, as no file gives another). */
    suspend fun deleteTask(task: TaskItem): ApiResponse<Any?> =
        repository.deleteTask(
            task.taskId.orEmpty(), task.applianceId, listOf(task.taskEntity),
            task.appliance?.type ?: ApplianceType.Unsupported,
        )

    /** One holder task per appliance, as the repository's list calls take them. */
    private fun holders(appliances: List<Appliance>): List<TaskItem> =
        appliances.map { TaskItem(applianceId = it.id, applianceName = it.name, appliance = it) }

    companion object {
        /** How many tasks one appliance may hold (no file gives it: a README placeholder). */
        const val MAX_TASKS_PER_APPLIANCE = 10

        /** Whether adding [task] would take its appliance over [MAX_TASKS_PER_APPLIANCE]; a task already listed (same id) is no addition. */
        fun exceedsLimit(task: TaskItem, tasks: List<TaskItem>): Boolean {
            if (task.taskId != null && tasks.any { it.taskId == task.taskId }) return false
            return tasks.count { it.applianceId == task.applianceId } >= MAX_TASKS_PER_APPLIANCE
        }
    }
}
