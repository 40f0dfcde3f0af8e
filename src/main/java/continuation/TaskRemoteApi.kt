package continuation

import app.appliance.model.ApplianceType
import app.meltezo.RoutineDto
import app.tasks2.TaskApiResponse

/**
 * The appliance cloud's task (routine) service as the task repository calls it: wellbeing
 * appliances keep their tasks as routines ([putTasks], [getRoutines]), the other appliances use the
 * legacy per-appliance calls. Each call takes the user's access token and answers the service's
 * response (the stored task, the task list, or none).
 */
interface TaskRemoteApi {
    suspend fun createTask(token: String, applianceId: String, entity: RoutineDto, applianceType: ApplianceType): TaskApiResponse

    suspend fun putTasks(token: String, entity: RoutineDto): TaskApiResponse

    suspend fun putTasksLegacy(token: String, applianceId: String, entity: RoutineDto, applianceType: ApplianceType): TaskApiResponse

    suspend fun getRoutines(token: String, applianceId: String, applianceType: ApplianceType): TaskApiResponse

    suspend fun getRoutinesLegacy(token: String, applianceId: String, applianceType: ApplianceType): TaskApiResponse

    suspend fun deleteTask(token: String, taskId: String, pk: String, tasks: List<RoutineDto>?, applianceType: ApplianceType): TaskApiResponse

    suspend fun updateTasks(token: String, tasks: ArrayList<RoutineDto>, applianceType: ApplianceType?): TaskApiResponse
}
