package app.service

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.model2.GeofenceTriggerEntity
import app.model2.RoutineEntity
import kotlinx.serialization.builtins.ListSerializer

/**
 * The routine service's client (app.routines.RoutineGateway's service): the user's routines, their
 * create, update and delete, and the report of a routine place's geofence transition, at the
 * configured base address. No file gives the paths, so each call goes under its own name
 * (placeholders): GET `/getAll`, POST `/create`, PUT `/update`,
 * DELETE `/delete/{routineId}`, POST `/triggerGeofence`.
 */
class RoutineService(private val client: AuthApiClient) {

    suspend fun getAll(accessToken: String): ApiResponse<List<RoutineEntity>> =
        CloudCalls.call(client, HttpMethod.GET, "/getAll", accessToken, ListSerializer(RoutineEntity.serializer()))

    suspend fun create(accessToken: String, routine: RoutineEntity): ApiResponse<RoutineEntity> =
        CloudCalls.call(client, HttpMethod.POST, "/create", accessToken, RoutineEntity.serializer(), CloudCalls.json(RoutineEntity.serializer(), routine))

    suspend fun update(accessToken: String, routine: RoutineEntity): ApiResponse<RoutineEntity> =
        CloudCalls.call(client, HttpMethod.PUT, "/update", accessToken, RoutineEntity.serializer(), CloudCalls.json(RoutineEntity.serializer(), routine))

    suspend fun delete(accessToken: String, routineId: String): ApiResponseEmpty =
        CloudCalls.send(client, HttpMethod.DELETE, "/delete/$routineId", accessToken)

    suspend fun triggerGeofence(accessToken: String, trigger: GeofenceTriggerEntity): ApiResponseEmpty =
        CloudCalls.send(client, HttpMethod.POST, "/triggerGeofence", accessToken, CloudCalls.json(GeofenceTriggerEntity.serializer(), trigger))
}
