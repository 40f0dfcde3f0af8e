package app.caredata

import app.api.ApiResponseEmpty
import app.messaging.model.ApplianceRequest

/**
 * The source that app.errorreport.ErrorReportingModule's care data constructor takes: the cloud's
 * push notification feedback, which app.feedback4.FeedbackSendCoroutine sends through it.
 */
interface CareDataSource {
    /** Sends the feedback [request] about a received push notification. */
    suspend fun sendFeedback(request: ApplianceRequest): ApiResponseEmpty
}
