/*
 * Wraps each remote routine call with an access token from AuthRepository and converts between
 * server entities and Routine values. Every method reads the token first; an empty token returns a
 * failed result with error code 0 and the service is not called. Create, update and enable
 * toggling turn the routine into an entity with toRoutineEntity, then rebuild the returned entity
 * with Routine.of using the caller's cached geofence places. Delete and geofence trigger return
 * only a success flag and an error, with no payload.
 */
package app.routines

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.automation.GeofenceIdentifierData
import app.automation.GeofenceLocation
import app.automation.Routine
import app.automation.of
import app.automation.toRoutineEntity
import app.model2.GeofenceTriggerEntity
import app.model2.GeofenceTriggerProperties
import app.service.RoutineService
import app.sync.SyncStatus

// Remote routine operations: fetch, create, update, delete.
class RoutineGateway(
    private val service: RoutineService,
    private val authorizer: AuthRepository
) {

    // Fetch all routines, sorted, and mark each of them as migrated.
    suspend fun getRoutines(cachedGeofencePlaces: List<GeofencePlaceCache>): ApiResponse<List<Routine>> {
        // The early return inside ifEmpty exits getRoutines itself, because the lambda is inlined.
        val token = authorizer.getAccessToken().ifEmpty {
            return ApiResponse(ErrorResponse("getRoutines failed: not authorized", 0), null, false)
        }

        val response = service.getAll(token)
        // Routines are ordered by name. If the service returned no data, entities is null and
        // routines falls back to an empty list.
        val entities = response.data?.sortedBy { it.name }
        val routines = entities
            ?.map { Routine.of(it, cachedGeofencePlaces) }
            ?.map { it.copy(syncStatus = SyncStatus.MIGRATED) }
            ?: emptyList()

        // Success and error are passed through unchanged, so a failed fetch still carries an empty
        // list rather than null.
        return ApiResponse(response.errorResponse, routines, response.success)
    }

    // Create a new routine on the server.
    suspend fun createRoutine(routine: Routine, cachedGeofencePlaces: List<GeofencePlaceCache>): ApiResponse<Routine> {
        val token = authorizer.getAccessToken().ifEmpty {
            return ApiResponse(ErrorResponse("createRoutine failed: not authorized", 0), null, false)
        }

        val entity = routine.toRoutineEntity(isCreate = true)
        val response = service.create(token, entity)
        // The returned entity is converted only when the call succeeded. A successful response
        // whose data is null also yields null.
        val data = if (response.success) response.data?.let { Routine.of(it, cachedGeofencePlaces) } else null

        return ApiResponse(response.errorResponse, data, response.success)
    }

    // Update an existing routine on the server.
    suspend fun updateRoutine(routine: Routine, cachedGeofencePlaces: List<GeofencePlaceCache>): ApiResponse<Routine> {
        val token = authorizer.getAccessToken().ifEmpty {
            return ApiResponse(ErrorResponse("updateRoutine failed: not authorized", 0), null, false)
        }

        val entity = routine.toRoutineEntity(isCreate = false)
        val response = service.update(token, entity)
        val data = if (response.success) response.data?.let { Routine.of(it, cachedGeofencePlaces) } else null

        return ApiResponse(response.errorResponse, data, response.success)
    }

    // Toggle a routine's enabled state on the server.
    suspend fun setEnabledRoutine(
        enabled: Boolean,
        routine: Routine,
        cachedGeofencePlaces: List<GeofencePlaceCache>
    ): ApiResponse<Routine> {
        val token = authorizer.getAccessToken().ifEmpty {
            return ApiResponse(ErrorResponse("setEnabledRoutine failed: not authorized", 0), null, false)
        }

        // The flag is set on a copy, so the caller's routine is not changed. The request goes
        // through the same update call as updateRoutine.
        val entity = routine.copy(isEnabled = enabled).toRoutineEntity(isCreate = false)
        val response = service.update(token, entity)
        val data = if (response.success) response.data?.let { Routine.of(it, cachedGeofencePlaces) } else null

        return ApiResponse(response.errorResponse, data, response.success)
    }

    // Delete a routine from the server.
    suspend fun deleteRoutine(routineId: String): ApiResponseEmpty {
        val token = authorizer.getAccessToken().ifEmpty {
            // ApiResponseEmpty takes the success flag first and the error second, the reverse of
            // ApiResponse's argument order.
            return ApiResponseEmpty(false, ErrorResponse("deleteRoutine failed: not authorized", 0))
        }

        val response = service.delete(token, routineId)
        return ApiResponseEmpty(response.success, response.errorResponse)
    }

    // Report a geofence trigger to the server.
    suspend fun triggerGeofence(identifier: GeofenceIdentifierData, location: GeofenceLocation): ApiResponseEmpty {
        val token = authorizer.getAccessToken().ifEmpty {
            return ApiResponseEmpty(false, ErrorResponse("triggerGeofence failed: not authorized", 0))
        }

        // Place and routine ids come from the identifier, and the location is sent in the form
        // produced by toApiValue.
        val entity = GeofenceTriggerEntity(properties =
            GeofenceTriggerProperties(identifier.placeId, location.toApiValue(), identifier.routineId)
        )
        val response = service.triggerGeofence(token, entity)
        return ApiResponseEmpty(response.success, response.errorResponse)
    }
}
