/*
 * A TaskRemoteApi whose seven overrides ignore their arguments and return one shared failed
 * response, so code that creates, fetches, updates or deletes routines through it meets the same
 * error on every call.
 */
package testsupport

import app.api.ApiResponse
import app.api.ErrorResponse
import app.appliance.model.ApplianceType
import app.meltezo.RoutineDto
import app.tasks2.TaskApiResponse
import continuation.TaskRemoteApi

/** A task service that stores nothing: every call answers a failure (500). */
object FailingTaskApi : TaskRemoteApi {
    /**
     * Built once and handed out by reference, so each call returns this same instance, carrying
     * "not stored" with code 500.
     */
    private val failure: TaskApiResponse = ApiResponse(ErrorResponse("not stored", 500), null, false)
    override suspend fun createTask(token: String, applianceId: String, entity: RoutineDto, applianceType: ApplianceType) = failure
    override suspend fun putTasks(token: String, entity: RoutineDto) = failure
    override suspend fun putTasksLegacy(token: String, applianceId: String, entity: RoutineDto, applianceType: ApplianceType) = failure
    override suspend fun getRoutines(token: String, applianceId: String, applianceType: ApplianceType) = failure
    override suspend fun getRoutinesLegacy(token: String, applianceId: String, applianceType: ApplianceType) = failure
    override suspend fun deleteTask(token: String, taskId: String, pk: String, tasks: List<RoutineDto>?, applianceType: ApplianceType) = failure
    /**
     * A null applianceType here, like a null tasks list in deleteTask, changes nothing: the answer
     * is still failure.
     */
    override suspend fun updateTasks(token: String, tasks: ArrayList<RoutineDto>, applianceType: ApplianceType?) = failure
}
