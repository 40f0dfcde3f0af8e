/*
 * Sends survey answers straight to the feedback repository and fetches a survey's reward discount
 * over HTTP. getDiscount needs a non-empty access token, then makes an authenticated GET and turns
 * the request's outcomes into an ApiResponse instead of throwing, so callers check success rather
 * than catch.
 */
package discount

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import app.belnoria.entity.DiscountEntity
import app.feedback.FeedbackEntity
import app.feedback2.FeedbackRepository
import app.ui10.logError
import app.ui10.logInfo
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.isSuccess

/**
 * The in-app survey's calls: the answers go to the feedback service ([FeedbackRepository]), and
 * the filter survey's reward is the discount of the survey, read through [AuthApiClient] under the
 * configured base address (README placeholder path: the call's own name).
 */
class MelroZaProvider(
    private val client: AuthApiClient,
    private val feedback: FeedbackRepository,
    private val auth: AuthRepository,
) {
    /** Sends the survey's answers. */
    suspend fun submitFeedback(feedbackEntity: FeedbackEntity): ApiResponseEmpty = feedback.sendFeedback(feedbackEntity)

    /** The discount that the survey [surveyKey] rewards. */
    suspend fun getDiscount(surveyKey: String): ApiResponse<DiscountEntity> {
        // An empty token counts as none, so the call stops before any request with a 401 error
        // response.
        val token = auth.getAccessToken().takeIf { it.isNotEmpty() }
            ?: return ApiResponse(errorResponse = ErrorResponse("Getting discount failed, no authToken provided", 401), data = null, success = false)
        val target = AuthApiClient.joinUrl(HttpMethod.GET, "/getDiscount/$surveyKey", client.config.environment.baseUrl)
        return try {
            val response = client.httpClient.get(target) { headers { client.addHeaders(this, token) } }
            if (response.status.isSuccess()) {
                client.storage.logInfo("GET '$target' SUCCESS")
                // Body decoding runs inside the try, so a body that fails to parse lands in the
                // generic Exception branch with code 0.
                ApiResponse(errorResponse = null, data = response.body<DiscountEntity>(), success = true)
            } else {
                client.storage.logInfo("GET '$target' FAILED: ${response.status.value}")
                ApiResponse(errorResponse = ErrorResponse(response.status.description, response.status.value), data = null, success = false)
            }
        } catch (exception: ApiException) {
            // An ApiException keeps the HTTP status and the server's error code, message and
            // detail, with an empty top-level message, and is not logged.
            ApiResponse(
                errorResponse = ErrorResponse("", exception.status.value, exception.errorCode, exception.errorMessage, exception.errorDetail),
                data = null,
                success = false,
            )
        } catch (exception: Exception) {
            // Other failures are logged with the exception and reported with its message, or an
            // empty one, and code 0.
            client.storage.logError(exception, "GET '$target' FAILED: '${exception.message}'")
            ApiResponse(errorResponse = ErrorResponse(exception.message ?: "", 0), data = null, success = false)
        }
    }
}
