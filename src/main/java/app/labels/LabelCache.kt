/*
 * Holds a labels entity per appliance id in a StateFlow map and fills it from RemoteLabelSource,
 * using the access token from AuthRepository. resolveCached may answer from the map, while
 * resolveAndCache always fetches with a label type and locale. Both return a failed response with
 * code 0 for a blank token, and both write to cacheFlow only after a successful fetch that carries
 * data.
 */
package app.labels

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.care.pelrovo.PelrovoLabelsEntity
import app.labels.remote.RemoteLabelSource
import kotlinx.coroutines.flow.MutableStateFlow

class LabelCache(
    api: AuthRepository,
    remoteSource: RemoteLabelSource,
) {
    val api: AuthRepository = api
    val remoteSource: RemoteLabelSource = remoteSource

    /**
     * Each update swaps in a new map, so collectors get the whole map again; entries are keyed by
     * appliance id only.
     */
    val cacheFlow: MutableStateFlow<Map<String, PelrovoLabelsEntity>> = MutableStateFlow(emptyMap())

    /**
     * With refresh set to true, the cache is skipped and the remote result is returned even when
     * an entry exists.
     */
    suspend fun resolveCached(applianceId: String, refresh: Boolean): ApiResponse<PelrovoLabelsEntity> {
        val token = this.api.getAccessToken()
        // Without a forced refresh, a cached entry is returned as is
        if (!refresh) {
            val cacheFlowValue = this.cacheFlow.value
            val cached = cacheFlowValue.get(applianceId)
            if (cached != null) {
                return ApiResponse(
                    data = cached,
                    errorResponse = null,
                    success = true,
                )
            }
        }

        val isBlank = token.isBlank()
        if (isBlank == true) {
            return ApiResponse(
                data = null,
                errorResponse = ErrorResponse(
                    code = 0,
                    message = "getCompartmentsLabels failed, no authentication provided",
                ),
                success = false,
            )
        }

        val fetchLabel = this.remoteSource.fetchLabel(token, applianceId)
        val fetchedData = fetchLabel.data
        if (fetchLabel.success == true && fetchedData != null) {
            // Adding a pair whose key is already present replaces that entry; a failed fetch
            // leaves the map as it was, and its response is returned unchanged.
            val updated = this.cacheFlow.value + (applianceId to fetchedData)
            this.cacheFlow.emit(updated)
        }
        return fetchLabel
    }

    suspend fun resolveAndCache(
        applianceId: String,
        labelType: String,
        locale: String,
    ): ApiResponse<PelrovoLabelsEntity> {
        val token = this.api.getAccessToken()
        val isBlank = token.isBlank()
        if (isBlank == true) {
            return ApiResponse(
                data = null,
                errorResponse = ErrorResponse(
                    code = 0,
                    message = "getCompartmentsLabels failed, no authentication provided",
                ),
                success = false,
            )
        }
        val fetchLabelWith = this.remoteSource.fetchLabelWith(token, applianceId, labelType, locale)
        val fetchedData = fetchLabelWith.data
        // The entry is stored under applianceId alone, so it replaces whatever an earlier call
        // made with another labelType or locale stored there.
        if (fetchLabelWith.success == true && fetchedData != null) {
            val updated = this.cacheFlow.value + (applianceId to fetchedData)
            this.cacheFlow.emit(updated)
        }
        return fetchLabelWith
    }
}
