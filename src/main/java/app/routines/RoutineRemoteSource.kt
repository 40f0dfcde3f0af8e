package app.routines

import app.api.ApiResponse
import app.api.ErrorResponse
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.auth2.AuthRepository
import app.meltezo.RoutineDto
import app.screens2.buildTaskModel
import app.tasks.ApplianceUtils
import app.tasks2.TaskApiResponse
import continuation.TaskRemoteApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The routines of the OCP appliances (app.routine.RoutineRepository2) over the task service
 * ([TaskRemoteApi], the same service and token source as app.tasks2.TaskRepository): a routine is
 * stored as the tasks of its appliance, one per start or stop ([RoutineDto.children]).
 * Every call first reads an access token; an empty token answers a failure with error code 0 and
 * makes no remote call.
 */
class RoutineRemoteSource(
    private val api: TaskRemoteApi,
    private val authorizer: AuthRepository,
) {

    /**
     * The tasks of all [appliances], read in parallel (wellbeing appliances through the routine
     * call, the others through the legacy one). It succeeds when one appliance's call does; the
     * error of the last failed call is kept with it, as TaskRepository.getTasks keeps it.
     */
    suspend fun fetchRoutines(appliances: List<Appliance>): TaskApiResponse {
        val token = authorizer.getAccessToken().ifEmpty { return unauthorized("fetchRoutines") }
        val results = coroutineScope {
            appliances.map { appliance ->
                async {
                    if (ApplianceUtils.isWellbeingAppliance(appliance.type)) {
                        api.getRoutines(token, appliance.id, appliance.type)
                    } else {
                        api.getRoutinesLegacy(token, appliance.id, appliance.type)
                    }
                }
            }.awaitAll()
        }
        if (results.isEmpty()) return ApiResponse(null, emptyList<RoutineDto>(), true)
        val tasks = results.filter { it.success }.flatMap { (it.data as? List<*>).orEmpty().filterIsInstance<RoutineDto>() }
        val error = results.lastOrNull { !it.success }?.errorResponse
        return ApiResponse(error, tasks, results.any { it.success })
    }

    /**
     * Deletes the routine's events ([eventIds], the task service's ids of its tasks) of the
     * appliance; without event ids, the task [taskId] itself. It succeeds when every delete does.
     */
    suspend fun deleteRoutine(
        applianceId: String?,
        taskId: String,
        eventIds: List<String>,
        type: ApplianceType,
    ): TaskApiResponse {
        val token = authorizer.getAccessToken().ifEmpty { return unauthorized("deleteRoutine") }
        val pk = applianceId.orEmpty()
        val responses = eventIds.ifEmpty { listOf(taskId) }.map { api.deleteTask(token, it, pk, null, type) }
        val failed = responses.firstOrNull { !it.success }
        return ApiResponse(failed?.errorResponse, null, failed == null)
    }

    /** Stores the [routine]'s tasks anew for its appliance (the old ones are deleted first by the caller). */
    suspend fun saveRoutine(type: ApplianceType, routine: RoutineDto, appliances: List<Appliance>): TaskApiResponse =
        createTasks("saveRoutine", routine, type, appliances)

    /** Stores a new [routine]'s tasks for its appliance. */
    suspend fun addRoutine(routine: RoutineDto, type: ApplianceType): TaskApiResponse =
        createTasks("addRoutine", routine, type, emptyList())

    /**
     * Stores the changed on/off state of a routine's [task] (wellbeing appliances through the
     * routine call, the others through the legacy one). Its data is the stored task as the task
     * item of its appliance; a successful answer without a task has none.
     */
    suspend fun disableRoutine(type: ApplianceType, task: RoutineDto, appliances: List<Appliance>): TaskApiResponse {
        val token = authorizer.getAccessToken().ifEmpty { return unauthorized("disableRoutine") }
        val response = if (ApplianceUtils.isWellbeingAppliance(type)) {
            api.putTasks(token, task)
        } else {
            api.putTasksLegacy(token, task.applianceId.orEmpty(), task, type)
        }
        if (!response.success) return ApiResponse(response.errorResponse, null, false)
        val stored = response.data as? RoutineDto
        return ApiResponse(response.errorResponse, stored?.buildTaskModel(appliances), true)
    }

    /** Creates each task of [routine] (the routine itself when it has none) for its appliance; the data is the stored tasks. */
    private suspend fun createTasks(call: String, routine: RoutineDto, type: ApplianceType, appliances: List<Appliance>): TaskApiResponse {
        val token = authorizer.getAccessToken().ifEmpty { return unauthorized(call) }
        val applianceId = routine.applianceId.orEmpty()
        val applianceType = appliances.firstOrNull { it.id == applianceId }?.type ?: type
        val stored = mutableListOf<RoutineDto>()
        for (task in routine.children.orEmpty().ifEmpty { listOf(routine) }) {
            val response = api.createTask(token, task.applianceId ?: applianceId, task, applianceType)
            if (!response.success) return ApiResponse(response.errorResponse, null, false)
            (response.data as? RoutineDto)?.let { stored.add(it) }
        }
        return ApiResponse(null, stored, true)
    }

    private fun unauthorized(call: String): TaskApiResponse =
        ApiResponse(ErrorResponse("$call failed: not authorized", 0), null, false)
}
