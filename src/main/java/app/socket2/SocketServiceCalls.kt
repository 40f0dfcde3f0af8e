package app.socket2

import app.api.ApiResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth.network.apiResponseOf
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers

// The calls that the socket service (SocketServiceImpl) makes on the app's shared clients, under
// the names and parameter names it gives them.

/**
 * Authenticated GET of [endpoint] (the path after the backend's base address) with the user's
 * [accessToken]; the body is decoded as [T]. A failed call answers success = false with the
 * backend's error (status code and error code) where the client raised one, else code 0.
 */
internal suspend inline fun <reified T> AuthApiClient.get(endpoint: String, accessToken: String): ApiResponse<T> {
    val url = AuthApiClient.joinUrl(HttpMethod.GET, endpoint, baseUrl)
    return apiResponseOf {
        val response = httpClient.get(url) { headers { addAuthHeaders(this, accessToken) } }
        ApiResponse(null, response.body<T>(), true)
    }
}

/** Removes the entry stored under [key] in the [mode] store (the cache's removeFromCache). */
internal fun CacheManager.removeFromCache(mode: StorageMode, key: String) = removeFromCache(cacheType = mode, key = key)

/** The metric's name, which the socket service reads as the metric's type. */
internal val MetricsEntity.type: String get() = name

/** The metric's value as JSON text (see JsonStringTransformer), which the socket service reads as its data. */
internal val MetricsEntity.data: String get() = value
