/*
 * Calls the feedback service with the auth repository's access token and rewraps each result as
 * ApiResponse or ApiResponseEmpty. A missing or empty token skips the service and yields a 401
 * error.
 */
package app.feedback2

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.feedback.FeedbackEntity
import app.sync2.SyncRepository

// Repository that handles feedback operations through the feedback service
class FeedbackRepository(
    private val feedbackService: SyncRepository,
    private val authTokenProvider: AuthRepository,
) {

    // An empty token counts as no token
    suspend fun getAuthToken(): String? = authTokenProvider.getAccessToken().takeIf { it.isNotEmpty() }

    suspend fun getFeedback(feedback: FeedbackEntity): ApiResponse<RatingEntity?> {
        // The let block always returns, so the elvis branch below runs only when there is no
        // token.
        getAuthToken()?.let {
            val response = feedbackService.getFeedback(it, feedback)
            return if (response.success) {
                // Only the data and success flag are carried over.
                ApiResponse(errorResponse = null, data = response.data, success = true)
            } else {
                // A service error, when present, is passed on as is; otherwise a generic
                // getting-feedback error is built.
                response.errorResponse?.let { error -> ApiResponse(errorResponse = error, data = null, success = false) } ?: ApiResponse(errorResponse = ErrorResponse("Getting feedback failed: ${response.errorResponse?.message}", response.errorResponse?.code), data = null, success = false)
            }
        } ?: return ApiResponse(errorResponse = ErrorResponse("Getting feedback failed, no authToken provided", 401), data = null, success = false)
    }

    suspend fun sendFeedback(feedback: FeedbackEntity): ApiResponseEmpty {
        getAuthToken()?.let {
            val sendFeedbackRequest = feedbackService.sendFeedback(it, feedback)
            return if (sendFeedbackRequest.success) {
                ApiResponseEmpty(success = true)
            } else {
                // Same as in getFeedback, except the built fallback error carries code 0 rather
                // than the service's code.
                sendFeedbackRequest.errorResponse?.let { error -> ApiResponseEmpty(success = false, errorResponse = error) } ?: ApiResponseEmpty(success = false, errorResponse = ErrorResponse("Sending feedback failed: ${sendFeedbackRequest.errorResponse?.message}", 0))
            }
        } ?: return ApiResponseEmpty(success = false, errorResponse = ErrorResponse("Sending feedback failed, no authToken provided", 401))
    }
}
