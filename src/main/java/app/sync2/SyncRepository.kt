/*
 * Both calls post the JSON-encoded feedback through postFeedback and turn the outcome into a
 * response object instead of throwing. A non-success status gives a failed response carrying the
 * HTTP status code. Any other exception gives a failed response with code 0 and the exception's
 * message. Coroutine cancellation is rethrown, so callers still stop when their scope is
 * cancelled. Only getFeedback reads the response body.
 */
package app.sync2

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.feedback.FeedbackEntity
import app.feedback.FeedbackEntitySerializer
import app.feedback2.RatingEntity
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.jsonObject

/**
 * The feedback service of the cloud: reads the rating of a feedback subject and sends feedback,
 * through the app's authorized HTTP client. The endpoint paths are placeholders
 * (the call's own name under the configured base address).
 */
class SyncRepository(private val api: AuthApiClient) {

    /** The rating the service holds for the subject of [feedback]. */
    suspend fun getFeedback(accessToken: String, feedback: FeedbackEntity): ApiResponse<RatingEntity?> =
        try {
            val response = postFeedback("/getFeedback", accessToken, feedback)
            if (response.status.isSuccess()) {
                // A body that is not valid JSON, or is not a JSON object, throws here and is
                // reported by the generic catch with code 0.
                val body = api.json.parseToJsonElement(response.bodyAsText()).jsonObject
                ApiResponse(errorResponse = null, data = RatingEntity(body), success = true)
            } else {
                ApiResponse(errorResponse = ErrorResponse("getFeedback failed", response.status.value), data = null, success = false)
            }
        } catch (e: CancellationException) {
            // This must come before the generic catch: CancellationException is an Exception and
            // would otherwise be turned into a failed response.
            throw e
        } catch (e: Exception) {
            ApiResponse(errorResponse = ErrorResponse("getFeedback failed: ${e.message}", 0), data = null, success = false)
        }

    /** Sends [feedback] to the service. */
    suspend fun sendFeedback(accessToken: String, feedback: FeedbackEntity): ApiResponseEmpty =
        try {
            val response = postFeedback("/sendFeedback", accessToken, feedback)
            if (response.status.isSuccess()) {
                ApiResponseEmpty(success = true)
            } else {
                ApiResponseEmpty(success = false, errorResponse = ErrorResponse("sendFeedback failed", response.status.value))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResponseEmpty(success = false, errorResponse = ErrorResponse("sendFeedback failed: ${e.message}", 0))
        }

    /**
     * Builds the URL from the path and the configured base address, adds the authorization headers
     * for accessToken, and sends the feedback serialized with FeedbackEntitySerializer as the JSON
     * body.
     */
    private suspend fun postFeedback(path: String, accessToken: String, feedback: FeedbackEntity): HttpResponse =
        api.httpClient.post(AuthApiClient.joinUrl(HttpMethod.POST, path, api.baseUrl)) {
            api.addAuthHeaders(headers, accessToken)
            contentType(ContentType.Application.Json)
            setBody(api.json.encodeToString(FeedbackEntitySerializer, feedback))
        }
}
