package app.accessibility

import app.api.ApiResponse
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import kotlinx.serialization.Serializable

/** The app's accessibility statement: the [url] of its page. */
@Serializable
data class AccessibilityStatement(val url: String? = null)

/**
 * The cloud's accessibility calls, under the configured base address: [fetchStatement] reads the
 * statement (path "/fetchStatement": the call's own name, a placeholder).
 */
class AccessibilityClient(private val authClient: AuthApiClient) {
    suspend fun fetchStatement(): ApiResponse<AccessibilityStatement> =
        CloudCalls.call(authClient, HttpMethod.GET, "/fetchStatement", null, AccessibilityStatement.serializer())
}
