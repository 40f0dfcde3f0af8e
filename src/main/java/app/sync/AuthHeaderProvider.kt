/*
 * Fetches remote-control instruction content for a model code, with a per-model in-memory cache in
 * front of the network call. A cache hit is returned at once unless invalidate is set; in that
 * case the entry is removed first, which forces a fresh fetch. The request needs a non-empty
 * access token and a device id built from the platform name and installation id. Only a successful
 * response that carries data is cached.
 */
package app.sync

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.chat.AuthConfig
import app.connectivity2.AppContext
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.provisioning.entity.InstructionsRequestEntity as InstructionsRequestEntityCompanion
import app.ui10.CacheHelper
import qualeRo.entity.RCInstructionContentEntity

class AuthHeaderProvider(
    private val authConfig: AuthConfig,
    private val tokenProvider: AuthRepository,
    private val cacheStorage: CacheManager,
    private val appInfo: AppContext
) {
    suspend fun loadAuthHeader(modelCode: String, invalidate: Boolean): ApiResponse<RCInstructionContentEntity> {
        if (invalidate) {
            cacheStorage.removeFromCache(StorageMode.Memory, "rc_instructions_id_$modelCode")
        } else {
            val cached = cacheStorage.getCache(StorageMode.Memory, "rc_instructions_id_$modelCode", RCInstructionContentEntity::class, false)?.value as? RCInstructionContentEntity
            if (cached != null) return ApiResponse(null, cached, true)
        }

        val accessToken = tokenProvider.getAccessToken()
        // An empty token returns error code 0 without fetching or caching anything.
        if (accessToken.isEmpty()) return ApiResponse(ErrorResponse("Empty authorizationHeader", 0), null, false)

        // For example, platform "android" with installation id "ab12" yields "android-AB12".
        val uniqueDeviceId = appInfo.platformName() + "-" + appInfo.installationId().uppercase()
        val request = InstructionsRequestEntityCompanion.createInstructionsRequest(uniqueDeviceId, modelCode)
        val response = authConfig.fetch(accessToken, request)

        return if (response.success && response.data != null) {
            CacheHelper.putCached(cacheStorage, StorageMode.Memory, "rc_instructions_id_$modelCode", response.data, RCInstructionContentEntity::class)
            response
        } else ApiResponse(response.errorResponse, null, false)
    }
}
