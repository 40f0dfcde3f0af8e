/*
 * Fetches cleaning history from the remote source and converts response entities into the app's
 * holder and session models. All three methods follow the same order: read the access token, call
 * the API, check the success flag, check for null data, then map each entity. Each failure path
 * returns a non-success ApiResponse with an empty list, so callers never receive null data. The
 * methods differ in how they handle null entries in the response and in how much of each entity is
 * mapped.
 */
package app.cleaning4

import app.auth2.AuthRepository
import cleaning.Alignment
import cleaning.CleaningStatus
import cleaning.Gravity2
import cleaning.MopMode
import cleaning.MopMode.Companion.findMopMode
import app.cleaning3.AltaRoHolder
import app.cleaning3.AltaRoMidas
import app.altaro.AltaRoGordiasEntity
import app.altaro.AltaRoHolderEntity
import app.altaro.AltaRoMidasEntity
import app.api.ApiResponse
import app.api.ErrorResponse
import mappers.CleaningSessionMapper
import rvc.cleaning.remote.AltaRoRemoteSource
import util.NumberParser
import app.ui11.StringNormalizer

class CleaningDataSource(api: AltaRoRemoteSource, tokenProvider: AuthRepository) {
    val api: AltaRoRemoteSource
    val tokenProvider: AuthRepository

    init {
        this.api = api
        this.tokenProvider = tokenProvider
    }

    suspend fun getCleanedAreas(
        applianceType: String,
        deviceId: String,
        startDateStr: String
    ): ApiResponse<List<AltaRoHolder?>> {
        val token: String = tokenProvider.getAccessToken()
        // An empty token stops the call before any network request and reports failure with code
        // 0.
        if (token == "") return ApiResponse(
            ErrorResponse("getCleanedAreas failed: not authorized", 0),
            emptyList(),
            false
        )

        val apiResult: ApiResponse<List<AltaRoHolderEntity?>> = api.getCleanedAreas(
            token,
            applianceType,
            deviceId,
            startDateStr
        )
        // A failed API result passes its own errorResponse through unchanged, but its data is
        // replaced by an empty list.
        if (!apiResult.success) return ApiResponse(
            apiResult.errorResponse, emptyList(), false
        )

        val entities: List<AltaRoHolderEntity?>? = apiResult.data
        // A successful response with null data is treated as a failure, so a success result always
        // carries a non-null list.
        if (entities == null) return ApiResponse(
            ErrorResponse("getCleanedAreas failed: null", 0), emptyList(), false
        )

        val dtoList: MutableList<AltaRoHolder?> = ArrayList()
        for (entity: AltaRoHolderEntity? in entities) {
            // Null entries are kept as null, so the output list has the same length and order as
            // the response.
            if (entity == null) {
                dtoList.add(null)
            } else {
                // The nested session data is converted by the mapper before the holder is built
                // from the entity's scalar fields.
                val session = CleaningSessionMapper.toAltaRo(entity.sessionData)
                val dto: AltaRoHolder = AltaRoHolder(
                    entity.id, entity.duration, entity.timestamp, entity.area, entity.coverage, session
                )
                dtoList.add(dto)
            }
        }
        return ApiResponse(null, dtoList, true)
    }

    suspend fun getCleaningSessionsGordias(
        deviceId: String
    ): ApiResponse<List<AltaRoMidas>> {
        val token: String = tokenProvider.getAccessToken()
        if (token == "") return ApiResponse(
            ErrorResponse("getCleaningSessionsMidas failed: not authorized", 0),
            emptyList(),
            false
        )

        val apiResult: ApiResponse<List<AltaRoGordiasEntity?>> =
            api.getCleaningSessionsGordias(token, deviceId)
        if (!apiResult.success) return ApiResponse(
            apiResult.errorResponse, emptyList(), false
        )

        val entities: List<AltaRoGordiasEntity?>? = apiResult.data
        if (entities == null) return ApiResponse(
            ErrorResponse("getCleaningSessionsGordias failed: null", 0), emptyList(), false
        )

        val dtoList: MutableList<AltaRoMidas> = ArrayList()
        for (entity: AltaRoGordiasEntity? in entities) {
            // Gordias entities carry no timestamp or status, so the timestamp is passed as null
            // and the status is fixed to NotSet. The area is parsed to a Double by NumberParser.
            val dto: AltaRoMidas? = if (entity != null) AltaRoMidas(
                entity.id,
                entity.duration,
                null,
                entity.startTime,
                entity.endTime,
                NumberParser.toDouble(entity.area),
                MopMode.findMopMode(entity.mopMode),
                entity.resultCode,
                Alignment.parse(entity.alignment),
                Gravity2.parse(entity.power),
                CleaningStatus.NotSet,
                entity.completed
            ) else null
            // Null entities are dropped here, so unlike the other two methods the result can be
            // shorter than the response.
            if (dto != null) dtoList.add(dto)
        }
        return ApiResponse(null, dtoList, true)
    }

    suspend fun getCleaningSessionsMidas(
        deviceId: String
    ): ApiResponse<List<AltaRoMidas?>> {
        val token: String = tokenProvider.getAccessToken()
        if (token == "") return ApiResponse(
            ErrorResponse("getCleaningSessionsMidas failed: not authorized", 0),
            emptyList(),
            false
        )

        val apiResult: ApiResponse<List<AltaRoMidasEntity?>> =
            api.getCleaningSessionsMidas(token, deviceId)
        if (!apiResult.success) return ApiResponse(
            apiResult.errorResponse, emptyList(), false
        )

        val entities: List<AltaRoMidasEntity?>? = apiResult.data
        if (entities == null) return ApiResponse(
            ErrorResponse("getCleaningSessionsMidas failed: null", 0), emptyList(), false
        )

        val dtoList: MutableList<AltaRoMidas?> = ArrayList()
        for (entity: AltaRoMidasEntity? in entities) {
            val dto: AltaRoMidas? = if (entity != null) {
                // Match the status by its normalized value, NotSet when nothing matches
                val status = CleaningStatus.values().firstOrNull {
                    // The raw status is normalized again for each enum constant it is compared
                    // against. When the entity's status is null, each constant's value is compared
                    // with null instead.
                    it.value == entity.status?.let { raw -> StringNormalizer.normalize(raw) }
                } ?: CleaningStatus.NotSet
                AltaRoMidas(
                    entity.id,
                    entity.duration,
                    entity.timestamp,
                    entity.startTime,
                    entity.endTime,
                    NumberParser.toDouble(entity.area),
                    MopMode.findMopMode(entity.mopMode),
                    entity.resultCode,
                    Alignment.parse(entity.alignment),
                    Gravity2.parse(entity.power),
                    status,
                    entity.completed
                )
            } else null
            // Null entries are added as null, which keeps positions aligned with the response, as
            // in getCleanedAreas.
            dtoList.add(dto)
        }
        return ApiResponse(null, dtoList, true)
    }
}
