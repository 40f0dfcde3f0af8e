// Stand-in, not app code: the appliance cloud's task (routine) service (continuation.TaskRemoteApi),
// which is not rebuilt here. No request reaches the cloud: every call answers unsuccessful, with no
// data and an error that says so.
package continuation

import app.api.ApiResponse
import app.api.ErrorResponse
import app.appliance.model.ApplianceType
import app.meltezo.RoutineDto
import app.tasks2.TaskApiResponse

/** The task service in a run without the cloud. */
object TaskRemoteApiStandIn : TaskRemoteApi {
    override suspend fun createTask(token: String, applianceId: String, entity: RoutineDto, applianceType: ApplianceType): TaskApiResponse =
        notAnswered("createTask", applianceId)

    override suspend fun putTasks(token: String, entity: RoutineDto): TaskApiResponse =
        notAnswered("putTasks", "the routine")

    override suspend fun putTasksLegacy(token: String, applianceId: String, entity: RoutineDto, applianceType: ApplianceType): TaskApiResponse =
        notAnswered("putTasksLegacy", applianceId)

    override suspend fun getRoutines(token: String, applianceId: String, applianceType: ApplianceType): TaskApiResponse =
        notAnswered("getRoutines", applianceId)

    override suspend fun getRoutinesLegacy(token: String, applianceId: String, applianceType: ApplianceType): TaskApiResponse =
        notAnswered("getRoutinesLegacy", applianceId)

    override suspend fun deleteTask(token: String, taskId: String, pk: String, tasks: List<RoutineDto>?, applianceType: ApplianceType): TaskApiResponse =
        notAnswered("deleteTask", taskId)

    override suspend fun updateTasks(token: String, tasks: ArrayList<RoutineDto>, applianceType: ApplianceType?): TaskApiResponse =
        notAnswered("updateTasks", "the routines")

    private fun notAnswered(call: String, subject: String): TaskApiResponse =
        ApiResponse(ErrorResponse("$call failed for $subject: the appliance cloud is not available", 0), null, false)
}
