package continuation

import app.api.ApiResponse
import app.appliance.model.ApplianceType
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.meltezo.RoutineDto
import app.tasks2.TaskApiResponse
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * The appliance cloud's task (routine) service at the configured base address. No file gives the
 * paths, so each call goes under its own name (placeholders), with the appliance
 * the task belongs to: POST `/createTask/{applianceId}`, PUT `/putTasks/{applianceId}`,
 * PUT `/putTasksLegacy/{applianceId}`, GET `/getRoutines/{applianceId}`,
 * `/getRoutinesLegacy/{applianceId}`, DELETE `/deleteTask/{pk}/{taskId}`, PUT `/updateTasks`.
 * A routine goes over the wire as its JSON (Gson); a stored task answers as a routine, a task list
 * as a list of routines.
 */
class TaskClient(private val client: AuthApiClient) : TaskRemoteApi {

    // A routine is read into a routine built with its defaults, so a member that the answer leaves out
    // (its start and end) keeps its default, as the routine's copies (TaskRepository) expect.
    private val gson = GsonBuilder().registerTypeAdapter(RoutineDto::class.java, InstanceCreator { RoutineDto() }).create()

    override suspend fun createTask(token: String, applianceId: String, entity: RoutineDto, applianceType: ApplianceType): TaskApiResponse =
        call(HttpMethod.POST, "/createTask/$applianceId", token, routine(entity))

    override suspend fun putTasks(token: String, entity: RoutineDto): TaskApiResponse =
        call(HttpMethod.PUT, "/putTasks/${entity.applianceId.orEmpty()}", token, routine(entity))

    override suspend fun putTasksLegacy(token: String, applianceId: String, entity: RoutineDto, applianceType: ApplianceType): TaskApiResponse =
        call(HttpMethod.PUT, "/putTasksLegacy/$applianceId", token, routine(entity))

    override suspend fun getRoutines(token: String, applianceId: String, applianceType: ApplianceType): TaskApiResponse =
        call(HttpMethod.GET, "/getRoutines/$applianceId", token, null)

    override suspend fun getRoutinesLegacy(token: String, applianceId: String, applianceType: ApplianceType): TaskApiResponse =
        call(HttpMethod.GET, "/getRoutinesLegacy/$applianceId", token, null)

    override suspend fun deleteTask(token: String, taskId: String, pk: String, tasks: List<RoutineDto>?, applianceType: ApplianceType): TaskApiResponse =
        call(HttpMethod.DELETE, "/deleteTask/$pk/$taskId", token, null)

    override suspend fun updateTasks(token: String, tasks: ArrayList<RoutineDto>, applianceType: ApplianceType?): TaskApiResponse =
        call(HttpMethod.PUT, "/updateTasks", token, JsonArray(tasks.map { routine(it) }))

    private fun routine(entity: RoutineDto): JsonElement = Json.parseToJsonElement(gson.toJson(entity))

    private suspend fun call(method: HttpMethod, path: String, token: String, body: JsonElement?): TaskApiResponse {
        val answer = CloudCalls.text(client, method, path, token, body)
        val text = answer.data ?: return ApiResponse(answer.errorResponse, null, false)
        if (text.isBlank()) return ApiResponse(null, null, true)
        val data: Any? = when (Json.parseToJsonElement(text)) {
            is JsonArray -> gson.fromJson<List<RoutineDto>>(text, object : TypeToken<List<RoutineDto>>() {}.type)
            is JsonObject -> gson.fromJson(text, RoutineDto::class.java)
            else -> null
        }
        return ApiResponse(null, data, true)
    }
}
