package regions

import api.ApiError
import api.ApiResult
import core.BackendEnvironment
import dto.RegionConfigDto
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

/**
 * Fetches a region's configuration from the cloud: GET `<base address>/fetchRegionConfig` with the
 * region's code as `region` (the path is the call's own name). The answer is a
 * [RegionConfigDto] in [ApiResult.data]; a failed call is an [ApiResult] with the HTTP status.
 */
class RegionConfigRepository(
    private val environment: BackendEnvironment = BackendEnvironment(),
    private val client: HttpClient = HttpClient(OkHttp),
) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun fetchRegionConfig(regionCode: String): ApiResult = try {
        val response = client.get(environment.storage.getBaseUrl().trimEnd('/') + "/fetchRegionConfig") {
            parameter("region", regionCode)
        }
        if (response.status.isSuccess()) {
            ApiResult(data = json.decodeFromString(RegionConfigDto.serializer(), response.bodyAsText()))
        } else {
            ApiResult(error = ApiError(code = response.status.value))
        }
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        ApiResult(error = ApiError())
    }
}
